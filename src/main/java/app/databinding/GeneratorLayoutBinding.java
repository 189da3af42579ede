/*
 * Holds typed references to the views of one screen layout, along with two bound variables: a view
 * model and the fragment that handles clicks. Code can then reach each view without looking it up
 * by id. The constructor first hands the binding component, root view and observed-field count to
 * ViewDataBinding. It then stores each already-resolved view in a final field.
 * GeneratorLayoutBindingImpl supplies those views from an inflated root and reads
 * mGeneratorActions whenever a bound view is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.filter.datetime.DateTimeFilterFragment;
import app.filter.datetime.MainViewModel;

import com.meldatro.apps.charactergenerator.view.ScrollArrowView;
import com.google.android.material.slider.Slider;

/**
 * Cannot be instantiated directly; GeneratorLayoutBindingImpl supplies the views and the binding
 * logic.
 */
public abstract class GeneratorLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so callers can use it without a null check as
   * long as the constructor was given real views.
   */
  @NonNull
  public final AppCompatButton generateButton;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final AppCompatRadioButton maleRadio;

  @NonNull
  public final AppCompatRadioButton femaleRadio;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final AppCompatTextView countLabel;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final AppCompatButton resetButton;

  @NonNull
  public final Slider lengthSlider;

  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final TextView rangeLabel;

  @NonNull
  public final RelativeLayout sectionFour;

  @NonNull
  public final RelativeLayout sectionFive;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout sectionSix;

  @NonNull
  public final RelativeLayout sectionSeven;

  /**
   * scrollArrow and scrollView are handed together to ViewBindings.bindScrollToTop by the
   * subclass.
   */
  @NonNull
  public final ScrollArrowView scrollArrow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout sectionEight;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView caption;

  @NonNull
  public final AppCompatTextView noteLabel;

  /**
   * The subclass only stores this value, so setting it triggers no rebinding and nothing in the
   * bound views reads it.
   */
  public MainViewModel mViewModel;

  /**
   * Click target: the subclass forwards each bound click to a method on this fragment and skips
   * the call while it is null.
   */
  public DateTimeFilterFragment mGeneratorActions;

  /**
   * Parameter order must match the casts in GeneratorLayoutBindingImpl, where each slot of the
   * bindings array goes to one parameter. Two same-typed parameters swapped here would silently
   * bind the wrong view.
   */
  public GeneratorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton generateButton, LinearLayout leftPanel, AppCompatRadioButton maleRadio,
      AppCompatRadioButton femaleRadio, RadioGroup genderGroup, LinearLayout sectionOne,
      TextView titleOne, AppCompatTextView countLabel, LinearLayout sectionTwo, TextView valueLabel,
      AppCompatTextView valueText, LinearLayout sectionThree, AppCompatButton resetButton,
      Slider lengthSlider, TextView lengthLabel, TextView rangeLabel, RelativeLayout sectionFour,
      RelativeLayout sectionFive, ConstraintLayout rootLayout, RelativeLayout sectionSix,
      RelativeLayout sectionSeven, ScrollArrowView scrollArrow, NestedScrollView scrollView,
      LinearLayout sectionEight, LinearLayout footerLayout, TextView headerText,
      AppCompatTextView subtitle, LinearLayout bottomLayout, TextView caption,
      AppCompatTextView noteLabel) {
    // ViewDataBinding is initialised before any field is set; the local field count says how many
    // observable fields the binding tracks, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.generateButton = generateButton;
    this.leftPanel = leftPanel;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.genderGroup = genderGroup;
    this.sectionOne = sectionOne;
    this.titleOne = titleOne;
    this.countLabel = countLabel;
    this.sectionTwo = sectionTwo;
    this.valueLabel = valueLabel;
    this.valueText = valueText;
    this.sectionThree = sectionThree;
    this.resetButton = resetButton;
    this.lengthSlider = lengthSlider;
    this.lengthLabel = lengthLabel;
    this.rangeLabel = rangeLabel;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.rootLayout = rootLayout;
    this.sectionSix = sectionSix;
    this.sectionSeven = sectionSeven;
    this.scrollArrow = scrollArrow;
    this.scrollView = scrollView;
    this.sectionEight = sectionEight;
    this.footerLayout = footerLayout;
    this.headerText = headerText;
    this.subtitle = subtitle;
    this.bottomLayout = bottomLayout;
    this.caption = caption;
    this.noteLabel = noteLabel;
  }
}
