/*
 * Holds the views of a settings screen, each fixed once by the constructor, plus activity and
 * viewModel fields that start null and are never written in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SettingViewModel;
import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.setting.SettingActivity;

public abstract class SettingBindingBase extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout settingLayout;
	@NonNull
	public final NestedScrollView scrollView;
	/**
	 * Mutable and nullable; no setter, dirty bit or rebind is tied to it in this class.
	 */
	public SettingViewModel viewModel;
	@NonNull
	public final LinearLayout setting;
	@NonNull
	public final TextView title;
	@NonNull
	public final CustomToolbar toolbar;
	@NonNull
	public final LinearLayout versionLayout;
	@NonNull
	public final TextView versionName;
	/**
	 * Like viewModel, this is a plain nullable field that nothing here assigns or reads.
	 */
	public SettingActivity activity;
	@NonNull
	public final TextView toolbarTitle;

 	/**
 	 * versionString (the "ver x.y.z" label) is stored in versionName, and the view passed as
 	 * versionName (the toolbar title) in toolbarTitle.
 	 */
 	public SettingBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
		, ConstraintLayout settingLayout, NestedScrollView scrollView
		, LinearLayout setting, TextView title
		, CustomToolbar toolbar, TextView versionName
		, LinearLayout versionLayout, TextView versionString
	) {
		// Apart from the version pair, each parameter lands in the field of the same name, and
		// every final field is assigned exactly once.
		super(_bindingComponent, _root, _localFieldCount);
		this.settingLayout = settingLayout;
		this.scrollView = scrollView;
		this.setting = setting;
		this.title = title;
		this.toolbar = toolbar;
		this.versionName = versionString;
		this.versionLayout = versionLayout;
		this.toolbarTitle = versionName;
	}

}
