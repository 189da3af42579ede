/*
 * Binds the card layout: the constructor locates three views, clears the container's tag and
 * schedules a first pass. setVariable routes the item string and the view holder to setters that
 * only store them. executeBindings just resets the dirty flags without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.setting.CallbackViewHolder;

import com.meldatro.apps.charactergenerator.BR;

public class CardBinding extends AbstractCardBinding {

    /**
     * Maps two view ids to slots 1 and 2 of the array that mapBindings fills; slot 0 is not in
     * this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296329, 1);
        sViewsWithIds.put(2131296328, 2);
    }

    public long dirtyFlags = -1;

    /**
     * Asks ViewDataBinding.mapBindings for a three-slot array of this layout's views, then hands
     * it to the array constructor.
     */
    public CardBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
        );
    }

    public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[2],
                (CardView) bindings[1],
                (RelativeLayout) bindings[0]
        );

        // Clears the tag of the container, the one view not found through the id table.
        this.containerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (BR.item == variableId) {
            setCardText((String) variable);
        } else if (BR.viewholder == variableId) {
            setViewModel((CallbackViewHolder) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setCardText(String text) {
        this.text = text;
    }

    public void setViewModel(CallbackViewHolder viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        // Clears every bit without touching a view, so hasPendingBindings reports false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
