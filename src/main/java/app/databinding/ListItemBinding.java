/*
 * Abstract base for the list item binding, holding final references to the item's icon, root
 * layout, title and subtitle, each set once from the subclass constructor, plus an itemModel field
 * for the row's data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.ListItemModel;

public abstract class ListItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public ListItemModel itemModel;

    public ListItemBinding(Object component, View root, int layoutId,
                              ImageView iconView,
                              LinearLayout rootLayout,
                              TextView titleView,
                              TextView subtitleView) {
        super(component, root, layoutId);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
