/*
 * Declares the binding for a game-setting screen. It holds a name input with its TextInputLayout,
 * save, add and delete buttons, a RecyclerView with an empty-state text, a nested scroll view with
 * a scroll arrow, a custom toolbar and a title. All views are final and set once by the
 * constructor, while the SettingViewModel and the GameSettingActivity are writable fields left for
 * a subclass to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.setting.GameSettingActivity;
import com.meldatro.apps.charactergenerator.view.ScrollArrowView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.viewmodel.SettingViewModel;

public abstract class AbstractGameSettingBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final AppCompatButton saveButton;

  /**
   * The editable field itself; nameInputLayout below is its Material wrapper, which shows the hint
   * and any error.
   */
  public final TextInputEditText nameInput;

  public final TextInputLayout nameInputLayout;

  public final AppCompatImageButton addButton;

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  public final AppCompatImageButton deleteButton;

  public final ConstraintLayout contentLayout;

  public final ScrollArrowView scrollArrow;

  public final NestedScrollView scrollView;

  public final CustomToolbar toolbar;

  public final TextView titleText;

  /**
   * Both variables start null and are not touched by the constructor.
   */
  public SettingViewModel viewModel;

  public GameSettingActivity activity;

  /**
   * Takes every view already cast by the caller and stores it unchanged; only the binding
   * component, root and observable-field count go to ViewDataBinding.
   */
  public AbstractGameSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, AppCompatButton saveButton, TextInputEditText nameInput,
      TextInputLayout nameInputLayout, AppCompatImageButton addButton, TextView emptyText,
      RecyclerView recyclerView, AppCompatImageButton deleteButton, ConstraintLayout contentLayout,
      ScrollArrowView scrollArrow, NestedScrollView scrollView, CustomToolbar toolbar,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.addButton = addButton;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.deleteButton = deleteButton;
    this.contentLayout = contentLayout;
    this.scrollArrow = scrollArrow;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
