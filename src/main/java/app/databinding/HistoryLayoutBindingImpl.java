/*
 * Connects a history screen's views to one click handler. Construction fills an 8-slot view array
 * through mapBindings, creates a single listener with source id 1, and calls invalidateAll, which
 * sets flag 0x4 and requests a rebind. The following executeBindings clears the flags under the
 * lock. On 0x4 it attaches the listener to the clear button and pairs the scroll arrow with the
 * list. Clicks then reach showClearConfirmDialog on whichever HistoryFragment is stored at that
 * moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.callback.BindingClickListener;
import app.filter.datetime.MainViewModel;
import app.util.ViewBindings;

import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.ui.main.HistoryFragment;

public class HistoryLayoutBindingImpl extends HistoryLayoutBinding implements BindingClickListener.ClickCallback {

    /**
     * Supplies slots 3 to 7 of the view array by id; slots 0 to 2 are the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296805, 3);
        sViewsWithIds.put(2131296636, 4);
        sViewsWithIds.put(2131296908, 5);
        sViewsWithIds.put(2131296865, 6);
        sViewsWithIds.put(2131296768, 7);
    }

    /**
     * 0x4 means the one-time bindings are due and 0x1 records a new fragment; guarded by this
     * object's monitor.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback19;

    public HistoryLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views, indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public HistoryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.meldatro.apps.charactergenerator.custom.recyclerview.KRecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.meldatro.apps.charactergenerator.view.ScrollArrowView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // These are the views from slots 0 to 2.
        this.clearButton.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollArrow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new BindingClickListener(this, 1);
        // Without this first invalidation the clear button would never get its listener, since
        // executeBindings acts only on flag 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.meldatro.apps.charactergenerator.ui.main.HistoryFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1, notifies BR.fragment and requests a rebind. The click path reads mFragment at
     * click time, so a new value applies without reattaching the listener.
     */
    public void setFragment(@Nullable HistoryFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Stored only; no dirty flag, notification or rebind follows.
     */
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 0x4 is set by invalidateAll: apply the one-time bindings
        if ((dirtyFlags & 0x4L) != 0) {
            this.clearButton.setOnClickListener(mCallback19);
            ViewBindings.bindRecyclerToTop(this.scrollArrow, this.historyList);
        }
    }

    /**
     * Copies mFragment into a local so the null check and the call use the same reference; with no
     * fragment set, the click is dropped.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // the clear button is the only click source, so the id is not checked
        com.meldatro.apps.charactergenerator.ui.main.HistoryFragment fragment = mFragment;
        if (fragment != null) {
            fragment.showClearConfirmDialog(callbackArg_0);
        }
    }
}
