/*
 * Binds a result screen's views to fixed text and three click actions. Construction fills a
 * 13-slot array with mapBindings and passes it to RecyclerLayoutBinding. It then builds three
 * listeners with source ids 1 to 3 and calls invalidateAll. The resulting executeBindings pass, on
 * flag 0x4, sets three labels from string resources, attaches the listeners and links the scroll
 * arrow to the scroll view. Clicks go through handleClick to whichever MainFragment is stored at
 * that time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.callback.BindingClickListener;
import app.filter.datetime.MainFragment;
import app.filter.datetime.MainViewModel;
import app.util.ViewBindings;

import com.meldatro.apps.charactergenerator.BR;

public class RecyclerLayoutBindingImpl extends RecyclerLayoutBinding implements BindingClickListener.ClickCallback {

    /**
     * Supplies slots 8 to 12 by view id; slots 0 to 7 are the views whose tags are cleared in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296805, 8);
        sViewsWithIds.put(2131296704, 9);
        sViewsWithIds.put(2131296768, 10);
        sViewsWithIds.put(2131296777, 11);
        sViewsWithIds.put(2131296779, 12);
    }

    /**
     * 0x4 marks the one-time bindings as due and 0x1 a new result handler; read and written under
     * this object's monitor.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;

    public RecyclerLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, covering slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    public RecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.slider.Slider) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.meldatro.apps.charactergenerator.view.ScrollArrowView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // These are the views from slots 0 to 7.
        this.headerLabel.setTag(null);
        this.startButton.setTag(null);
        this.clearButton.setTag(null);
        this.valueLabel.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollArrow.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new BindingClickListener(this, 1);
        // The name numbers do not match the ids: mCallback15 carries id 1, mCallback13 id 2 and
        // mCallback14 id 3.
        mCallback13 = new BindingClickListener(this, 2);
        mCallback14 = new BindingClickListener(this, 3);
        // First invalidation; executeBindings does nothing unless flag 0x4 is set.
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
            setResultActions((MainFragment) variable);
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
     * Marks 0x1, notifies BR.fragment and requests a rebind. Listeners fetch mResultActions on
     * every click, so a new handler takes effect without reattaching them.
     */
    public void setResultActions(@Nullable MainFragment ResultActions) {
        this.mResultActions = ResultActions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Stored only, with no dirty flag or rebind.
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
            // headerLabel and titleLabel each get a resource string followed by " : ", while
            // valueLabel adds " : 1". A resource reading S therefore yields "S : " and "S : 1".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerLabel, this.headerLabel.getResources().getString(2131820793) + " : ");
            // startButton uses id 3 (onGenerateClick), clearButton id 2 (onResetClick) and
            // footerLayout id 1 (onCopyResult).
            this.startButton.setOnClickListener(mCallback14);
            this.clearButton.setOnClickListener(mCallback13);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueLabel, this.valueLabel.getResources().getString(2131820877) + " : 1");
            this.footerLayout.setOnClickListener(mCallback15);
            ViewBindings.bindScrollToTop(this.scrollArrow, this.scrollView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, this.titleLabel.getResources().getString(2131820911) + " : ");
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                MainFragment resultActions = mResultActions;
                if (resultActions != null) {
                    resultActions.onCopyResult(callbackArg_0);
                }
                break;
            }
            case 2: {
                MainFragment resultActions = mResultActions;
                if (resultActions != null) {
                    resultActions.onResetClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                MainFragment resultActions = mResultActions;
                if (resultActions != null) {
                    resultActions.onGenerateClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
