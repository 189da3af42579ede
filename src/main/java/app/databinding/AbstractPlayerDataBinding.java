/*
 * Declares the binding for a player row. Three image buttons, a name label, an avatar image and
 * the layouts that hold them are fixed as final fields, while the PlayerEditViewHolder and the
 * row's PlayerData remain writable for a subclass to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.setting.PlayerEditViewHolder;

import com.meldatro.apps.charactergenerator.data.PlayerData;

public abstract class AbstractPlayerDataBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final ImageButton firstButton;

  public final ImageButton secondButton;

  public final ImageButton thirdButton;

  public final LinearLayout detailLayout;

  public final TextView nameText;

  public final RelativeLayout infoLayout;

  public final AppCompatImageView avatarImage;

  /**
   * Both variables start null; the constructor assigns only the views.
   */
  public PlayerEditViewHolder viewModel;

  public PlayerData playerData;

  /**
   * Stores each pre-cast view as given and forwards the binding component, root and
   * observable-field count to ViewDataBinding.
   */
  public AbstractPlayerDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageButton firstButton, ImageButton secondButton,
      ImageButton thirdButton, LinearLayout detailLayout, TextView nameText,
      RelativeLayout infoLayout, AppCompatImageView avatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.detailLayout = detailLayout;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
  }
}
