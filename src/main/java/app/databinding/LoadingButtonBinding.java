/*
 * Binds the loading button: a progress bar and an image button inside a relative container, all
 * three found by mapBindings with no id table. A full invalidation attaches a single click
 * listener, and each click is forwarded to the PlaceholderViewHolder current at that moment.
 * Setting the item variable, or invalidating, makes the next executeBindings set both views
 * visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.BindingClickListener;
import app.util.ValueChecks;
import app.ui.setting.PlaceholderViewHolder;
import model.PlaceholderModel;

import com.meldatro.apps.charactergenerator.BR;

public class LoadingButtonBinding extends AbstractLoadingButtonBinding implements BindingClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds = null;

    public long dirtyFlags = -1;

    public LoadingButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
        );
    }

    /**
     * Slot 0 is the container, 1 the progress bar and 2 the action button.
     */
    public LoadingButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (ProgressBar) bindings[1],
                (ImageButton) bindings[2],
                (RelativeLayout) bindings[0]
        );

        this.progressBar.setTag(null);
        this.actionButton.setTag(null);
        this.containerLayout.setTag(null);

        setRootTag(root);

        // The flag 1 is passed through, but handleClick does not branch on it because this is the
        // only listener.
        this.clickListener = new BindingClickListener(this, 1);

        invalidateAll();
    }

    public final View.OnClickListener clickListener;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // An item value of any type leads to setLoadingState(null), which marks bit 1 and
        // schedules a rebind.
        if (BR.item == variableId) {
            ValueChecks.isEmptyValue(variable);
            setLoadingState(null);
        } else if (BR.viewholder == variableId) {
            setViewModel((PlaceholderViewHolder) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidation bit that attaches the click listener; bit 1 is the
            // item and bit 2 the view holder.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    public void setLoadingState(PlaceholderModel state) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setViewModel(PlaceholderViewHolder viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 2 is outside both masks in executeBindings; handleClick reads viewModel on each
            // click, so no listener has to be reattached.
            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.viewholder);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int callbackArg_0, View callbackArg_1) {
        // Copied to a local, so a click that arrives before setViewModel, while the field is null,
        // is ignored.
        PlaceholderViewHolder vm = this.viewModel;
        if (vm != null) {
            vm.onItemClick(callbackArg_1);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x5 tests bits 1 and 4. Flags 0x4 after invalidateAll give 0x4 and run this block, while
        // flags 0x2 from setViewModel alone give 0 and skip it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.actionButton.setVisibility(View.VISIBLE);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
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
