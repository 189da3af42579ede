/*
 * Abstract base for the image item binding, holding final references to its container layout,
 * image view and title text, each set once by the subclass constructor; it declares no bound
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final AppCompatImageView image;
    public final TextView title;

    public ImageItemBinding(Object component, View root, int layoutId,
                               RelativeLayout container,
                               AppCompatImageView image,
                               TextView title) {
        super(component, root, layoutId);
        this.container = container;
        this.image = image;
        this.title = title;
    }
}
