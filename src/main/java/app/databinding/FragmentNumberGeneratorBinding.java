/*
 * Binds the number-generator fragment layout. It maps fourteen views, sends clicks on the generate
 * and copy buttons to the fragment, and passes the scroll arrow and scroll view to
 * ViewBindings.bindScrollToTop. The constructor creates two BindingClickListener objects numbered
 * 1 and 2 and calls invalidateAll, which sets dirty bit 0x4 and requests a rebind. When the
 * data-binding framework later runs executeBindings, it attaches the listeners only if that bit is
 * set. handleClick looks up the fragment stored by setFragment each time a button is clicked.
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

import app.callback.BindingClickListener;
import app.filter.datetime.MainViewModel;
import app.util.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.R;
import com.meldatro.apps.charactergenerator.ui.main.MainTabFragment;
import com.meldatro.apps.charactergenerator.view.ScrollArrowView;

public class FragmentNumberGeneratorBinding extends ViewDataBinding implements BindingClickListener.ClickCallback {

    /**
     * Id-only views and their slots in the bindings array, 4 to 13. Slots 0 to 3 belong to the
     * tagged views and are filled from their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.result_text, 5);
        sViewsWithIds.put(R.id.count_text, 6);
        sViewsWithIds.put(R.id.average_text, 7);
        sViewsWithIds.put(R.id.minimum_input, 8);
        sViewsWithIds.put(R.id.maximum_input, 9);
        sViewsWithIds.put(R.id.input_layout, 10);
        sViewsWithIds.put(R.id.number_slider, 11);
        sViewsWithIds.put(R.id.slider_value_label, 12);
        sViewsWithIds.put(R.id.repetition_check_box, 13);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton generateButton;

    @NonNull
    public final AppCompatImageButton copyButton;

    @NonNull
    public final ScrollArrowView scrollArrow;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView averageText;

    @NonNull
    public final TextInputEditText minimumInput;

    @NonNull
    public final TextInputEditText maximumInput;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final Slider numberSlider;

    @NonNull
    public final TextView sliderValueLabel;

    @NonNull
    public final AppCompatCheckBox repetitionCheckBox;

    public MainViewModel mViewModel;

    public MainTabFragment mFragment;

    /**
     * Pending-work bits: 0x1 comes from setFragment and 0x4 from invalidateAll, and zero means
     * everything is bound. The constructor's call to invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public FragmentNumberGeneratorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, one per view field below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    public FragmentNumberGeneratorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.generateButton = (AppCompatButton) bindings[1];
        this.copyButton = (AppCompatImageButton) bindings[2];
        this.scrollArrow = (ScrollArrowView) bindings[3];
        this.scrollView = (NestedScrollView) bindings[4];
        this.resultText = (TextView) bindings[5];
        this.countText = (TextView) bindings[6];
        this.averageText = (TextView) bindings[7];
        this.minimumInput = (TextInputEditText) bindings[8];
        this.maximumInput = (TextInputEditText) bindings[9];
        this.inputLayout = (TextInputLayout) bindings[10];
        this.numberSlider = (Slider) bindings[11];
        this.sliderValueLabel = (TextView) bindings[12];
        this.repetitionCheckBox = (AppCompatCheckBox) bindings[13];
        // The four tagged views lose their binding tags after mapping, and setRootTag ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.generateButton.setTag(null);
        this.copyButton.setTag(null);
        this.scrollArrow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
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
        // Returns false for any other variable id. A non-null value of the wrong class for
        // fragment or viewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((MainTabFragment) variable);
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
     * Marks bit 0x1 and requests a rebind, but executeBindings tests only 0x4, so the listeners
     * stay as they are. The new fragment is still reached because handleClick reads this field on
     * each click.
     */
    public void setFragment(@Nullable MainTabFragment Fragment) {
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
        // The flags are taken and zeroed in one locked step, so a change made during binding
        // leaves new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the first pass after construction sees 0x4 and attaches both listeners. A pass
        // caused only by setFragment sees 0x1 and does nothing.
        if ((dirtyFlags & 0x4L) != 0) {
            this.generateButton.setOnClickListener(mCallback1);
            this.copyButton.setOnClickListener(mCallback2);
            ViewBindings.bindScrollToTop(this.scrollArrow, this.scrollView);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no fragment set, or after the fragment was cleared to null, is dropped.
        MainTabFragment fragment = mFragment;
        if (fragment == null) {
            return;
        }
        // Unknown source ids fall through with no action.
        switch(sourceId) {
            case 1: {
                fragment.onGenerateClick(callbackArg_0);
                break;
            }
            case 2: {
                fragment.onCopyResultClick(callbackArg_0);
                break;
            }
        }
    }
}
