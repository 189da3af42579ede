/*
 * Declares the typed views and bound variables that ScrollBinding fills in from its bindings
 * array. The constructor passes the binding component, root and observable field count to
 * ViewDataBinding and stores each view; all behaviour lives in ScrollBinding.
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

import com.meldatro.apps.charactergenerator.view.ScrollArrowView;
import app.filter.datetime.MainViewModel;
import app.filter.datetime.ScrollViewModel;

public abstract class ScrollBindingBase extends ViewDataBinding {
    public MainViewModel mViewModel;
    /**
     * This is the click receiver; when it is null, ScrollBinding.handleClick drops the click.
     */
    public ScrollViewModel mClickHandler;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScrollArrowView iconArrow;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The views arrive in the subclass's casting order. For example, button is slot 6, container
     * slot 5 and footerLayout slot 4, so the parameter order does not match the slot order.
     */
    public ScrollBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button
        , ConstraintLayout container
        , ConstraintLayout footerLayout
        , TextView textView
        , LinearLayout linearLayout
        , TextView textView2
        , ConstraintLayout rootLayout
        , ScrollArrowView iconArrow
        , NestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.footerLayout = footerLayout;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.textView2 = textView2;
        this.rootLayout = rootLayout;
        this.iconArrow = iconArrow;
        this.scrollView = scrollView;
    }
}
