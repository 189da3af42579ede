/*
 * Concrete binding for the dice result card: it locates the views, attaches a single click
 * listener to the card view, and forwards each click to the bound DiceViewHolder's rollDice. The
 * dirty mask uses bit 0x8 for a full invalidation and bit 0x2 for a new view holder, and
 * executeBindings acts only on 0x8. setDiceData and setViewModel just store their values without
 * scheduling a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.R;
import com.meldatro.apps.charactergenerator.data.DiceData;

import app.filter.datetime.MainViewModel;
import app.ui.setting.DiceViewHolder;
import app.callback.BindingClickListener;

public class DiceResultBindingImpl extends DiceResultBinding implements BindingClickListener.ClickCallback{

    /**
     * Slots 1 to 4 come from view ids. Slot 0, the card, is found by its tag, which is why only
     * cardView has its tag cleared.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.second_layout, 1);
        sViewsWithIds.put(R.id.first_layout, 2);
        sViewsWithIds.put(R.id.roll_button, 3);
        sViewsWithIds.put(R.id.value_text, 4);
    }

    public final View.OnClickListener rollClickListener;
    public long mDirtyFlags;

    public DiceResultBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 to 4.
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public DiceResultBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (AppCompatButton) bindings[3],
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[4],
                (CardView) bindings[0]);

        mDirtyFlags = -1L;

        this.cardView.setTag(null);

        setRootTag(root);
        // Callback id 1 is passed, but handleClick ignores the id because this layout has a single
        // listener.
        this.rollClickListener = new BindingClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts the item, viewholder and viewModel ids and returns false for any other id.
        if (BR.item == variableId) {
            setDiceData((DiceData) value);
        }
        else if (BR.viewholder == variableId) {
            setDiceResult((DiceViewHolder) value);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) value);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask, so a pending 0x2 from setDiceResult is folded into this
            // full rebind.
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    public void setDiceData(@Nullable DiceData data) {
        diceData = data;
    }

    public void setDiceResult(@Nullable DiceViewHolder diceResult) {
        this.diceResult = diceResult;

        synchronized (this) {
            // Bit 0x2 keeps hasPendingBindings true until the next pass. That pass has no work for
            // it, since clicks read diceResult directly.
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.viewholder);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public final void handleClick(int callback, View v) {
        DiceViewHolder result = this.diceResult;
        if (result != null) {
            result.rollDice(v);
        }
    }


    @Override
    public void executeBindings() {
        long dirty;

        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Attaching happens only on a full invalidation; later passes leave the listener already
        // in place.
        if ((dirty & 0x8L) != 0L) {
            this.cardView.setOnClickListener(rollClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
