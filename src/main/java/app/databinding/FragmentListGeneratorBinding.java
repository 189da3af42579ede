/*
 * Binds the list-generator fragment layout. It maps twelve views, sends clicks on the generate,
 * copy and favorites buttons to the fragment, and passes the scroll arrow and scroll view to
 * ViewBindings.bindScrollToTop. The constructor creates three BindingClickListener objects
 * numbered 1 to 3, then calls invalidateAll, which sets dirty bit 0x4 and requests a rebind. When
 * the data-binding framework later runs executeBindings, it attaches the listeners only if that
 * bit is set. Clicks return through handleClick, which reads the fragment stored by setFragment at
 * the moment of the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BindingClickListener;
import app.filter.datetime.MainViewModel;
import app.util.ViewBindings;

import com.google.android.material.slider.Slider;
import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.R;
import com.meldatro.apps.charactergenerator.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.charactergenerator.ui.main.ListGeneratorFragment;
import com.meldatro.apps.charactergenerator.view.ScrollArrowView;

public class FragmentListGeneratorBinding extends ViewDataBinding implements BindingClickListener.ClickCallback {

    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array
     * (5 to 11). Slots 0 to 4 are the tagged views, which are found through their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.result_text, 6);
        sViewsWithIds.put(R.id.number_label, 7);
        sViewsWithIds.put(R.id.number_slider, 8);
        sViewsWithIds.put(R.id.repetition_check_box, 9);
        sViewsWithIds.put(R.id.result_recycler, 10);
        sViewsWithIds.put(R.id.player_recycler, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton generateButton;

    @NonNull
    public final AppCompatImageButton copyButton;

    @NonNull
    public final AppCompatImageButton favoritesButton;

    @NonNull
    public final ScrollArrowView scrollArrow;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView numberLabel;

    @NonNull
    public final Slider numberSlider;

    @NonNull
    public final AppCompatCheckBox repetitionCheckBox;

    @NonNull
    public final KRecyclerView resultRecycler;

    @NonNull
    public final RecyclerView playerRecycler;

    public MainViewModel mViewModel;

    public ListGeneratorFragment mFragment;

    /**
     * Pending-work bits: 0x1 is set by setFragment and 0x4 by invalidateAll, and zero means
     * nothing is pending. The starting -1 is replaced when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public FragmentListGeneratorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, one per view field; mapBindings fills them from the layout tags and from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public FragmentListGeneratorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.generateButton = (AppCompatButton) bindings[1];
        this.copyButton = (AppCompatImageButton) bindings[2];
        this.favoritesButton = (AppCompatImageButton) bindings[3];
        this.scrollArrow = (ScrollArrowView) bindings[4];
        this.scrollView = (NestedScrollView) bindings[5];
        this.resultText = (TextView) bindings[6];
        this.numberLabel = (TextView) bindings[7];
        this.numberSlider = (Slider) bindings[8];
        this.repetitionCheckBox = (AppCompatCheckBox) bindings[9];
        this.resultRecycler = (KRecyclerView) bindings[10];
        this.playerRecycler = (RecyclerView) bindings[11];
        // Clears the binding tags on the five tagged views once they are mapped; setRootTag then
        // ties the root view to this binding.
        this.rootLayout.setTag(null);
        this.generateButton.setTag(null);
        this.copyButton.setTag(null);
        this.favoritesButton.setTag(null);
        this.scrollArrow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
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
        // Returns false for any id other than BR.fragment and BR.viewModel. A non-null value of
        // the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((ListGeneratorFragment) variable);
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
     * Sets bit 0x1 and asks for a rebind, but executeBindings only tests 0x4, so the listeners are
     * not attached again. The new fragment is still used because handleClick reads this field on
     * every click.
     */
    public void setFragment(@Nullable ListGeneratorFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Only the field is set: no dirty bit and no rebind request.
     */
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under one lock, so a setter called during this pass leaves
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x4, so the three listeners are attached
        // once. A pass caused only by setFragment sees 0x1, and nothing here runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.generateButton.setOnClickListener(mCallback1);
            this.copyButton.setOnClickListener(mCallback2);
            this.favoritesButton.setOnClickListener(mCallback3);
            ViewBindings.bindScrollToTop(this.scrollArrow, this.scrollView);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read once into a local, so the null check and the call use the same
        // reference. A click before setFragment, or after the fragment is set to null, does
        // nothing.
        ListGeneratorFragment fragment = mFragment;
        if (fragment == null) {
            return;
        }
        // Any source id other than 1, 2 or 3 is ignored.
        switch(sourceId) {
            case 1: {
                fragment.onGenerateClick(callbackArg_0);
                break;
            }
            case 2: {
                fragment.onCopyClick(callbackArg_0);
                break;
            }
            case 3: {
                fragment.onFavoritesClick(callbackArg_0);
                break;
            }
        }
    }
}
