/*
 * Abstract base for the icon item binding, holding final references to its icon image, container
 * layout and label, each set once from the subclass constructor; it declares no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView label;

    public IconItemBinding(Object component, View root, int layoutId, ImageView icon,
                              RelativeLayout container,
                              TextView label) {
        super(component, root, layoutId);
        this.icon = icon;
        this.container = container;
        this.label = label;
    }
}
