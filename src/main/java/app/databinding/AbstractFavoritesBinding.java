/*
 * Declares the binding for the favorites screen. Reset and setting buttons, a swipe-refresh layout
 * around a RecyclerView, an empty-state layout, a scroll arrow, a custom toolbar and a title are
 * held as final fields set once by the constructor. The owning FavoritesActivity and the list's
 * FavoritesAdapter are plain writable fields, so a subclass decides how assigning them affects
 * rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.favorites.FavoritesActivity;
import com.meldatro.apps.charactergenerator.view.ScrollArrowView;

import favorites.FavoritesAdapter;

public abstract class AbstractFavoritesBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final AppCompatButton resetButton;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageButton settingButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout emptyLayout;
    public final ScrollArrowView scrollArrow;
    public final SwipeRefreshLayout refreshLayout;
    public final CustomToolbar toolbar;
    public final TextView titleText;
    /**
     * FavoritesBinding assigns these in setActivity and setAdapter, and its click handling reads
     * activity at the moment each click happens.
     */
    public FavoritesActivity activity;
    public FavoritesAdapter adapter;

    /**
     * The subclass passes each view already cast from its bindings array; only the binding
     * component, root and observable-field count go to ViewDataBinding.
     */
    public AbstractFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rootLayout, AppCompatButton resetButton,
            CoordinatorLayout coordinatorLayout, ImageButton settingButton, RecyclerView recyclerView,
            ConstraintLayout emptyLayout, ScrollArrowView scrollArrow,
            SwipeRefreshLayout refreshLayout, CustomToolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.resetButton = resetButton;
        this.coordinatorLayout = coordinatorLayout;
        this.settingButton = settingButton;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.scrollArrow = scrollArrow;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
