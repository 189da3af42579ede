/*
 * Holds the view references and bound variables that ButtonsBinding fills in. It does nothing
 * beyond storing what the constructor receives and passing the binding component, root and
 * observable field count to ViewDataBinding.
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
import app.filter.datetime.WikipediaFragment;

public abstract class ButtonsBindingBase extends ViewDataBinding {
    public MainViewModel mViewModel;
    /**
     * This may be null; ButtonsBinding.handleClick then drops every click.
     */
    public WikipediaFragment mClickHandler;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScrollArrowView iconArrow;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * In ButtonsBinding this is the clickable footer text at slot 1, which is separate from
     * titleView at slot 6.
     */
    @NonNull
    public final TextView textView;

    /**
     * The parameters follow the subclass's casting order, not the slot order; for example, button
     * is slot 2 and textView is slot 1.
     */
    public ButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton button
        , LinearLayout linearLayout
        , TextView titleView
        , ConstraintLayout rootLayout
        , ScrollArrowView iconArrow
        , NestedScrollView scrollView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.linearLayout = linearLayout;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.iconArrow = iconArrow;
        this.scrollView = scrollView;
        this.textView = textView;
    }
}
