/*
 * Abstract base for the pair item binding, holding final references to a badge image and the left
 * and right layouts, each set once from the subclass constructor; it declares no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PairItemBinding extends ViewDataBinding {

    public final AppCompatImageView badge;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;

    public PairItemBinding(Object component, View root, int layoutId,
                              AppCompatImageView badge,
                              RelativeLayout leftLayout,
                              RelativeLayout rightLayout) {
        super(component, root, layoutId);
        this.badge = badge;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
