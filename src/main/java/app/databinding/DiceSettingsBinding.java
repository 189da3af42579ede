/*
 * Abstract base for the dice settings screen binding. It keeps final references to the screen's
 * action button, four check boxes, value slider, title and value texts, root layout, scroll arrow
 * and scroll view, all passed in once by the subclass constructor. The listener and viewModel
 * fields are filled by the subclass setters. The subclass uses listener as the target of the
 * action button and options layout clicks, and pairs scrollArrow with scrollView when it wires the
 * scrolling.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.charactergenerator.view.ScrollArrowView;
import com.google.android.material.slider.Slider;

import app.filter.datetime.MainViewModel;
import app.filter.datetime.PasswordFragment;

public abstract class DiceSettingsBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public final AppCompatCheckBox optionCheckBox;
    public final LinearLayout optionsLayout;
    public final AppCompatCheckBox secondCheckBox;
    public final Slider valueSlider;
    public final TextView titleText;
    public final TextView valueText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ScrollArrowView scrollArrow;
    public final NestedScrollView scrollView;
    public final AppCompatCheckBox thirdCheckBox;
    public final AppCompatCheckBox fourthCheckBox;

    /**
     * Fragment that receives the copy and regenerate clicks; it is read at click time, so while it
     * is null those clicks do nothing.
     */
    public PasswordFragment listener;
    /**
     * Stored by the subclass setter; the subclass's binding pass does not read it.
     */
    public MainViewModel viewModel;

    public DiceSettingsBinding(Object component, View root, int layoutId,
                                  AppCompatButton actionButton,
                                  AppCompatCheckBox optionCheckBox,
                                  LinearLayout optionsLayout,
                                  AppCompatCheckBox secondCheckBox,
                                  Slider valueSlider,
                                  TextView titleText,
                                  TextView valueText,
                                  androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                  ScrollArrowView scrollArrow,
                                  NestedScrollView scrollView,
                                  AppCompatCheckBox thirdCheckBox,
                                  AppCompatCheckBox fourthCheckBox) {
        super(component, root, layoutId);

        this.actionButton = actionButton;
        this.optionCheckBox = optionCheckBox;
        this.optionsLayout = optionsLayout;
        this.secondCheckBox = secondCheckBox;
        this.valueSlider = valueSlider;
        this.titleText = titleText;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
        this.scrollArrow = scrollArrow;
        this.scrollView = scrollView;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
    }
}
