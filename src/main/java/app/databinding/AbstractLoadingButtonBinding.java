/*
 * Declares the binding for an image button with a progress bar inside a relative container. The
 * three views are fixed at construction, and the PlaceholderViewHolder variable stays writable for
 * a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.setting.PlaceholderViewHolder;

public abstract class AbstractLoadingButtonBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final ImageButton actionButton;
    public final RelativeLayout containerLayout;
    /**
     * Null until a subclass sets it; LoadingButtonBinding reads it at click time.
     */
    public PlaceholderViewHolder viewModel;

    public AbstractLoadingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, ImageButton actionButton, RelativeLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
    }
}
