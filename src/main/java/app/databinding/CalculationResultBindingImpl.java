/*
 * Concrete binding for the calculation result row: it locates the row's views through the static
 * id table, wires the delete, share and copy buttons to click listeners, and routes their clicks
 * to the bound view holder. A 64-bit dirty mask guards rebinding: invalidateAll sets bit 0x4,
 * setViewHolder adds bit 0x2, and executeBindings takes and clears the mask under the object's
 * lock. Only bit 0x4 does any work, attaching the three listeners. Each click reads viewHolder at
 * that moment, so swapping the holder needs no reattachment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.R;
import com.meldatro.apps.charactergenerator.ui.viewholder.CalculationResultHistoryViewHolder;

import app.callback.BindingClickListener;
import model.CalculationResultModel;

public class CalculationResultBindingImpl extends CalculationResultBinding implements BindingClickListener.ClickCallback{

    /**
     * Maps layout view ids to slots in the array built by mapBindings; slots 0 to 3 are the tagged
     * views whose tags the constructor clears, so the id slots start at 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_layout, 4);
        sViewsWithIds.put(R.id.regen_layout, 5);
        sViewsWithIds.put(R.id.result_date, 6);
        sViewsWithIds.put(R.id.value_text, 7);
        sViewsWithIds.put(R.id.result_text, 8);
        sViewsWithIds.put(R.id.result_line, 9);
    }

    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener shareClickListener;
    public final View.OnClickListener copyClickListener;

    public long mDirtyFlags;

    public CalculationResultBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10 is the highest slot, 9, plus one; slot 0 is the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }


    public CalculationResultBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the view actually found at that slot, or construction fails with a
        // ClassCastException.
        super(component, root, 0,
                (LinearLayout) bindings[4],
                (TextView) bindings[8],
                (ImageButton) bindings[2],
                (TextView) bindings[6],
                (View) bindings[9],
                (LinearLayout) bindings[5],
                (ImageButton) bindings[1],
                (TextView) bindings[7],
                (RelativeLayout) bindings[0],
                (ImageButton) bindings[3]);

        // Starts with every bit set; invalidateAll at the end of the constructor replaces it with
        // 0x4.
        mDirtyFlags = -1L;

        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // binding markers.
        this.share.setTag(null);
        this.delete.setTag(null);
        this.item_layout.setTag(null);
        this.copy.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Callback ids 2, 3 and 1 are the case labels handleClick switches on, so each button
        // reaches its own holder method.
        this.shareClickListener = new BindingClickListener(this, 2);
        this.copyClickListener = new BindingClickListener(this, 3);
        this.deleteClickListener = new BindingClickListener(this, 1);

        // Marks the binding dirty and schedules the first pass, which attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.item == variableId) {
            setResultModel((CalculationResultModel) value);
        }
        else if(BR.viewholder == variableId){
            setViewHolder((CalculationResultHistoryViewHolder) value);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: a bit set earlier, such as 0x2 from setViewHolder, is
            // dropped, leaving only the full-rebind bit.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    /**
     * Stores the model without touching the dirty mask, so this call alone schedules no rebind.
     */
    public void setResultModel(@Nullable CalculationResultModel resultModel) {
        this.resultModel = resultModel;
    }

    public void setViewHolder(@Nullable CalculationResultHistoryViewHolder holder) {
        this.viewHolder = holder;

        // Bit 0x2 makes hasPendingBindings report true, but executeBindings does nothing for it;
        // the new holder takes effect because handleClick reads the field on every click.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.viewholder);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int callback, View v) {
        switch (callback) {
            case 1:
                CalculationResultHistoryViewHolder holder = this.viewHolder;
                if (holder != null) {
                    holder.showDeleteDialog(v);
                }
                break;

            case 2:
                CalculationResultHistoryViewHolder holder2 = this.viewHolder;
                if (holder2 != null) {
                    holder2.onShareClicked(v);
                }
                break;

            case 3:
                CalculationResultHistoryViewHolder holder3 = this.viewHolder;
                if (holder3 != null) {
                    holder3.onItemClick(v);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Reads and resets the mask under the same lock the setters use, so a flag set after this
        // point survives for the next pass.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Only a full invalidation attaches the listeners; a mask of just 0x2, for example, skips
        // this block entirely.
        if ((dirty & 0x4L) != 0L) {
            this.share.setOnClickListener(shareClickListener);
            this.delete.setOnClickListener(deleteClickListener);
            this.copy.setOnClickListener(copyClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
