/*
 * Declares the binding for one favorites list row. Three image buttons, a name label and three
 * layouts are located by the caller and fixed as final fields, while the row's FavoritesModel and
 * its FavoriteViewHolder remain writable for a subclass to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.charactergenerator.ui.viewholder.FavoriteViewHolder;

import model.FavoritesModel;

public abstract class AbstractFavoriteItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;
    public final LinearLayout contentLayout;
    public final TextView nameText;
    public final LinearLayout footerLayout;
    /**
     * Both variables start null; a subclass sets them through setVariable or its own setters.
     */
    public FavoritesModel itemData;
    public FavoriteViewHolder viewHolder;

    /**
     * The views arrive already cast by the subclass; only the first three arguments reach
     * ViewDataBinding.
     */
    public AbstractFavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, ImageButton firstButton, ImageButton secondButton,
            ImageButton thirdButton, LinearLayout contentLayout, TextView nameText,
            LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.footerLayout = footerLayout;
    }
}
