/*
 * Holds typed references to the eight views of a history screen, with slots for a view model and
 * the HistoryFragment that receives clicks. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding and stores each view once. HistoryLayoutBindingImpl
 * supplies the views and reads mFragment when the clear button is clicked.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.filter.datetime.MainViewModel;

import com.meldatro.apps.charactergenerator.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.charactergenerator.ui.main.HistoryFragment;
import com.meldatro.apps.charactergenerator.view.ScrollArrowView;

public abstract class HistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * The subclass passes this list, together with the scroll arrow, to
   * ViewBindings.bindRecyclerToTop; the scroll view is not part of that call.
   */
  @NonNull
  public final KRecyclerView historyList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollArrowView scrollArrow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyLabel;

  public MainViewModel mViewModel;

  /**
   * Click target for the clear button; while it is null the click does nothing.
   */
  public HistoryFragment mFragment;

  /**
   * Order must match the casts in HistoryLayoutBindingImpl, which passes slot 1 as clearButton and
   * slot 7 as historyList.
   */
  public HistoryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton clearButton, LinearLayout emptyLayout, KRecyclerView historyList,
      ConstraintLayout contentLayout, ScrollArrowView scrollArrow, NestedScrollView scrollView,
      SwipeRefreshLayout refreshLayout, TextView emptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.emptyLayout = emptyLayout;
    this.historyList = historyList;
    this.contentLayout = contentLayout;
    this.scrollArrow = scrollArrow;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.emptyLabel = emptyLabel;
  }
}
