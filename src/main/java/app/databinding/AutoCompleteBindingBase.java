/*
 * Declares the typed view references and bound variables that AutoCompleteBinding fills in from
 * its bindings array. The constructor stores each view and passes the binding component, root and
 * observable field count to ViewDataBinding; it attaches no listeners and binds no data.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import app.filter.datetime.AutoCompleteViewModel;
import app.filter.datetime.MainViewModel;

public abstract class AutoCompleteBindingBase extends ViewDataBinding {
    public MainViewModel mViewModel;
    /**
     * This is the receiver for forwarded clicks. It may be null, in which case
     * AutoCompleteBinding.handleClick drops the click.
     */
    public AutoCompleteViewModel mClickHandler;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextInputLayout outlinedExposedDropdown;
    @NonNull
    public final MaterialAutoCompleteTextView autoCompleteView;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScrollArrowView iconArrow;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * _localFieldCount is the number of observable slots ViewDataBinding reserves, and
     * AutoCompleteBinding passes 0. The views arrive in the order the subclass casts them, not in
     * bindings-array order; for example, container is slot 8 and rootLayout is slot 0.
     */
    public AutoCompleteBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , TextView titleView
        , TextInputLayout outlinedExposedDropdown
        , MaterialAutoCompleteTextView autoCompleteView
        , AppCompatButton button
        , LinearLayout linearLayout
        , TextView textView
        , ConstraintLayout rootLayout
        , ScrollArrowView iconArrow
        , NestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.outlinedExposedDropdown = outlinedExposedDropdown;
        this.autoCompleteView = autoCompleteView;
        this.button = button;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.rootLayout = rootLayout;
        this.iconArrow = iconArrow;
        this.scrollView = scrollView;
    }
}
