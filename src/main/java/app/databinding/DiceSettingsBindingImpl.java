/*
 * Concrete binding for the dice settings screen. The constructor maps views by tag and by id,
 * creates two click listeners and triggers the first pass. On a full invalidation (bit 0x4),
 * executeBindings attaches the listeners, sets the title text and links the scroll arrow to the
 * scroll view. Clicks go through handleClick to the bound PasswordFragment: the action button
 * copies and the options layout regenerates. setListener marks bit 0x1 and requests a pass, while
 * setViewModel only stores its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.R;
import com.meldatro.apps.charactergenerator.view.ScrollArrowView;
import com.google.android.material.slider.Slider;

import app.filter.datetime.MainViewModel;
import app.filter.datetime.PasswordFragment;
import app.util.ViewBindings;
import app.callback.BindingClickListener;

public class DiceSettingsBindingImpl extends DiceSettingsBinding implements BindingClickListener.ClickCallback {

    /**
     * Slots 5 to 11 come from view ids; slots 0 to 4 are the tagged views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.value_slider, 6);
        sViewsWithIds.put(R.id.third_check_box, 7);
        sViewsWithIds.put(R.id.second_check_box, 8);
        sViewsWithIds.put(R.id.fourth_check_box, 9);
        sViewsWithIds.put(R.id.option_check_box, 10);
        sViewsWithIds.put(R.id.value_text, 11);
    }

    public final View.OnClickListener buttonClickListener;
    public final View.OnClickListener layoutClickListener;

    public long mDirtyFlags;

    public DiceSettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 covers slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    public DiceSettingsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order; for example, titleText
        // comes from slot 1 and scrollArrow from slot 4.
        super(component, root, 0,
                (AppCompatButton) bindings[2],
                (AppCompatCheckBox) bindings[10],
                (LinearLayout) bindings[3],
                (AppCompatCheckBox) bindings[8],
                (Slider) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[11],
                (ConstraintLayout) bindings[0],
                (ScrollArrowView) bindings[4],
                (NestedScrollView) bindings[5],
                (AppCompatCheckBox) bindings[7],
                (AppCompatCheckBox) bindings[9]);

        mDirtyFlags = -1L;

        actionButton.setTag(null);
        optionsLayout.setTag(null);
        titleText.setTag(null);
        rootLayout.setTag(null);
        scrollArrow.setTag(null);

        setRootTag(root);
        // Id 1 goes with the action button and id 2 with the options layout, matching the cases in
        // handleClick.
        buttonClickListener = new BindingClickListener(this, 1);
        layoutClickListener = new BindingClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        if (BR.fragment == variableId) {
            setListener((PasswordFragment) value);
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
            // Replaces the mask outright, dropping a pending 0x1 from setListener.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    public void setListener(@Nullable PasswordFragment listener) {
        this.listener = listener;

        synchronized (this) {
            // Bit 0x1 has no block in executeBindings; it only keeps hasPendingBindings true until
            // the next pass. The new fragment is picked up because handleClick reads the field on
            // every click.
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void handleClick(int callback, View v) {
        switch (callback) {
            case 1:
                PasswordFragment listener = this.listener;
                if (listener != null) {
                    listener.copyPasswordToClipboard(v);
                }
                break;
            case 2:
                PasswordFragment fragment = this.listener;
                if (fragment != null) {
                    fragment.regeneratePassword(v);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;

        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Everything here runs only on a full invalidation, so the title is set once per
        // invalidateAll and is not refreshed by setListener or setViewModel.
        if ((dirty & 0x4L) != 0L) {
            actionButton.setOnClickListener(buttonClickListener);
            optionsLayout.setOnClickListener(layoutClickListener);

            // Builds the title from the string resource followed by the literal text " : 4"; a
            // label of Dice, for example, gives Dice : 4.
            TextViewBindingAdapter.setText(titleText, titleText.getResources().getString(R.string.dice_roll_title_label) + " : 4");
            // Called with both views so the helper can connect the arrow to scrollView; it runs
            // again on each full invalidation.
            ViewBindings.bindScrollToTop(scrollArrow, scrollView);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
