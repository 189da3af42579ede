/*
 * Connects an input screen's views to two click actions and one fixed label. Construction fills a
 * 10-slot array through mapBindings and passes it to SearchLayoutBinding. It then builds listeners
 * with source ids 1 and 2 and calls invalidateAll, which sets flag 0x4 and requests a rebind. On
 * that flag, executeBindings attaches the listeners, sets label1's text and links the scroll arrow
 * to the scroll view. handleClick then maps id 1 to copyCharacterToClipboard and id 2 to
 * generateAndShow on the fragment held at click time.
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
import com.meldatro.apps.charactergenerator.ui.main.CharacterGeneratorFragment;

public class SearchLayoutBindingImpl extends SearchLayoutBinding implements BindingClickListener.ClickCallback {

    /**
     * Supplies slots 5 to 9 by view id; slots 0 to 4 are the views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296805, 5);
        sViewsWithIds.put(2131296578, 6);
        sViewsWithIds.put(2131296579, 7);
        sViewsWithIds.put(2131296702, 8);
        sViewsWithIds.put(2131296779, 9);
    }

    /**
     * 0x4 marks the one-time bindings as due and 0x1 a new action handler; guarded by this
     * object's monitor.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;

    public SearchLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public SearchLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[7]
            , (com.google.android.material.slider.Slider) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.meldatro.apps.charactergenerator.view.ScrollArrowView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        // These are the views from slots 0 to 4.
        this.actionButton.setTag(null);
        this.inputLayout.setTag(null);
        this.label1.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollArrow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 1);
        mCallback6 = new BindingClickListener(this, 2);
        // Queues the first pass; without flag 0x4 executeBindings applies nothing.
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
            setSearchActions((com.meldatro.apps.charactergenerator.ui.main.CharacterGeneratorFragment) variable);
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
     * Marks 0x1, notifies BR.fragment and requests a rebind. handleClick reads mSearchActions on
     * each click, so a new value applies without reattaching the listeners.
     */
    public void setSearchActions(@Nullable CharacterGeneratorFragment SearchActions) {
        this.mSearchActions = SearchActions;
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
            // actionButton gets id 1 (copyCharacterToClipboard) and inputLayout id 2
            // (generateAndShow).
            this.actionButton.setOnClickListener(mCallback5);
            this.inputLayout.setOnClickListener(mCallback6);
            // A resource string plus " : 1", so a resource reading S gives "S : 1".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, this.label1.getResources().getString(2131820876) + " : 1");
            ViewBindings.bindScrollToTop(this.scrollArrow, this.scrollView);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.meldatro.apps.charactergenerator.ui.main.CharacterGeneratorFragment searchActions = mSearchActions;
                if (searchActions != null) {
                    searchActions.copyCharacterToClipboard(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.meldatro.apps.charactergenerator.ui.main.CharacterGeneratorFragment searchActions = mSearchActions;
                if (searchActions != null) {
                    searchActions.generateAndShow(callbackArg_0);
                }
                break;
            }
        }
    }
}
