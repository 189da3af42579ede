/*
 * Holds typed references to ten views of an input screen, with slots for a view model and the
 * CharacterGeneratorFragment that handles clicks. The constructor passes the binding component,
 * root and observed-field count to ViewDataBinding, then stores each view once.
 * SearchLayoutBindingImpl resolves the views and reads mSearchActions on each click.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.filter.datetime.MainViewModel;

import com.meldatro.apps.charactergenerator.ui.main.CharacterGeneratorFragment;
import com.meldatro.apps.charactergenerator.view.ScrollArrowView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * inputField and autoCompleteInput come from the id table in the subclass and receive no
   * bindings there.
   */
  @NonNull
  public final TextInputLayout inputField;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteInput;

  @NonNull
  public final Slider lengthSlider;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollArrowView scrollArrow;

  @NonNull
  public final NestedScrollView scrollView;

  public MainViewModel mViewModel;

  /**
   * Click target for the action button and the input layout; while it is null both clicks do
   * nothing.
   */
  public CharacterGeneratorFragment mSearchActions;

  /**
   * Order must match SearchLayoutBindingImpl, where slot 2 becomes actionButton and slot 1 label1.
   * label1 and label2 share a type, so swapping them would not fail.
   */
  public SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, LinearLayout inputLayout, TextInputLayout inputField,
      MaterialAutoCompleteTextView autoCompleteInput, Slider lengthSlider, TextView label1,
      TextView label2, ConstraintLayout rootLayout, ScrollArrowView scrollArrow,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.autoCompleteInput = autoCompleteInput;
    this.lengthSlider = lengthSlider;
    this.label1 = label1;
    this.label2 = label2;
    this.rootLayout = rootLayout;
    this.scrollArrow = scrollArrow;
    this.scrollView = scrollView;
  }
}
