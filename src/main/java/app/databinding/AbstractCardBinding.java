/*
 * Declares the card layout's binding. The linear root, card view and relative container are fixed
 * once by the constructor, while the text and view-holder variables stay writable for a concrete
 * subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.setting.CallbackViewHolder;

public abstract class AbstractCardBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final CardView cardView;
    public final RelativeLayout containerLayout;
    /**
     * Left null until a subclass setter assigns it.
     */
    public String text;
    public CallbackViewHolder viewModel;

    public AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, CardView cardView, RelativeLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
    }
}
