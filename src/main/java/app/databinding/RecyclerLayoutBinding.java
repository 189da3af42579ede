/*
 * Holds typed references to thirteen views of a result screen, with slots for a view model and the
 * MainFragment that handles its clicks. The constructor gives the binding component, root and
 * observed-field count to ViewDataBinding and stores each view in a final field.
 * RecyclerLayoutBindingImpl resolves the views and reads mResultActions on each click.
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
import androidx.recyclerview.widget.RecyclerView;

import app.filter.datetime.MainFragment;
import app.filter.datetime.MainViewModel;

import com.meldatro.apps.charactergenerator.view.ScrollArrowView;
import com.google.android.material.slider.Slider;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final AppCompatButton startButton;

  /**
   * Despite its name this is a LinearLayout; the subclass routes its clicks to onResetClick.
   */
  @NonNull
  public final LinearLayout clearButton;

  @NonNull
  public final Slider lengthSlider;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollArrowView scrollArrow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleLabel;

  public MainViewModel mViewModel;

  /**
   * Handler for the three bound clicks; while it is null every such click does nothing.
   */
  public MainFragment mResultActions;

  /**
   * Parameter order must match the casts in RecyclerLayoutBindingImpl, where slot 4 becomes
   * headerLabel and slot 10 resultList. Two same-typed views swapped here would bind the wrong
   * widget without any error.
   */
  public RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerLabel, AppCompatButton startButton, LinearLayout clearButton,
      Slider lengthSlider, TextView valueLabel, RecyclerView resultList,
      LinearLayout footerLayout, LinearLayout sectionLayout, TextView countLabel,
      ConstraintLayout rootLayout, ScrollArrowView scrollArrow, NestedScrollView scrollView,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLabel = headerLabel;
    this.startButton = startButton;
    this.clearButton = clearButton;
    this.lengthSlider = lengthSlider;
    this.valueLabel = valueLabel;
    this.resultList = resultList;
    this.footerLayout = footerLayout;
    this.sectionLayout = sectionLayout;
    this.countLabel = countLabel;
    this.rootLayout = rootLayout;
    this.scrollArrow = scrollArrow;
    this.scrollView = scrollView;
    this.titleLabel = titleLabel;
  }
}
