/*
 * Holds the main screen's view references plus the two variables the main binding sets. The
 * constructor fixes each view field once, while activity and viewModel stay mutable for a
 * subclass's setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.filter.datetime.MainViewModel;
import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBindingBase extends ViewDataBinding {
	@NonNull
	public final CoordinatorLayout bottomMenu;
	@NonNull
	public final RelativeLayout contentLayout;
	/**
	 * Both fields start null and may be null at any time; writing these public fields directly
	 * skips the dirty bit and rebind that MainActivityBinding's setActivity performs.
	 */
	public MainViewModel viewModel;
	public MainActivity activity;
	@NonNull
	public final AppCompatButton removeAdsButton;
	@NonNull
	public final ImageButton settingsButton;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final CustomToolbar toolbar;
	@NonNull
	public final TextView toolbarTitle;
	@NonNull
	public final ViewPager viewPager;

 	public MainBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
		, RelativeLayout rootLayout, CoordinatorLayout bottomMenu, AppCompatButton removeAdsButton
		, ImageButton settingsButton, TabLayout tabLayout
		, CustomToolbar toolbar, TextView toolbarTitle, ViewPager viewPager
	) {
		super(_bindingComponent, _root, _localFieldCount);
		// The rootLayout argument is stored under the name contentLayout; every other argument
		// lands in the field of the same name.
		this.contentLayout = rootLayout;
		this.bottomMenu = bottomMenu;
		this.removeAdsButton = removeAdsButton;
		this.settingsButton = settingsButton;
		this.tabLayout = tabLayout;
		this.toolbar = toolbar;
		this.toolbarTitle = toolbarTitle;
		this.viewPager = viewPager;
	}

}
