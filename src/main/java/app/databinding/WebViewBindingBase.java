/*
 * Declares the typed views and bound variables that WebViewBinding fills in from its bindings
 * array. The constructor passes the binding component, root and observable field count to
 * ViewDataBinding and stores each view, with no listeners or data bound here.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.webview.WebViewActivity;
import webview.WebViewModel;

public abstract class WebViewBindingBase extends ViewDataBinding {
    public WebViewModel mViewModel;
    /**
     * This is the receiver for the close click; while it is null, taps on the close button do
     * nothing.
     */
    public WebViewActivity mActivity;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomToolbar toolbar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final WebView webView;

    /**
     * The views arrive in the subclass's casting order, not in slot order; for example,
     * closeButton is slot 1 and progressBar is slot 5.
     */
    public WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton closeButton
        , ProgressBar progressBar
        , ConstraintLayout rootLayout
        , CustomToolbar toolbar
        , TextView titleView
        , LinearLayout toolbarLayout
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.toolbarLayout = toolbarLayout;
        this.webView = webView;
    }
}
