/*
 * Keeps the five views of a player list item as final fields, plus two mutable slots, data and
 * viewModel, that PlayerItemBinding's setters fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.setting.PlayerItemViewHolder;
import com.meldatro.apps.charactergenerator.data.PlayerData;

public abstract class PlayerItemBindingBase extends ViewDataBinding {
	@NonNull
	public final LinearLayout containerLayout;
	@NonNull
	public final View dividerBottom;
	/**
	 * Null until setData runs, and it can become null again since that setter accepts null.
	 */
	public PlayerData data;
	@NonNull
	public final TextView itemName;
	/**
	 * Like data, this starts null and can be set back to null; nothing in this class reads it.
	 */
	public PlayerItemViewHolder viewModel;
	@NonNull
	public final RelativeLayout relativeLayout;
	@NonNull
	public final AppCompatImageView selectedView;

 	public PlayerItemBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
		, LinearLayout containerLayout, View dividerBottom, TextView itemName
		, RelativeLayout relativeLayout, AppCompatImageView selectedView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.containerLayout = containerLayout;
		this.dividerBottom = dividerBottom;
		this.itemName = itemName;
		this.relativeLayout = relativeLayout;
		this.selectedView = selectedView;
	}

}
