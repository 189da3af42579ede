/*
 * Holds the remove-ads screen's views as final fields that the constructor sets once, plus the
 * activity and view model that RemoveAdsBinding's setters write.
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

import app.purchase.RemoveAdsViewModel;
import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.purchase.RemoveAdsActivity;

public abstract class RemoveAdsBindingBase extends ViewDataBinding {
	@NonNull
	public final TextView desc;
	@NonNull
	public final TextView detail;
	@NonNull
	public final TextView header;
	@NonNull
	public final ConstraintLayout rootLayout;
	/**
	 * Both start null and stay nullable. RemoveAdsBinding's handleClick reads activity at click
	 * time, so a change to it takes effect on the next click without a rebind.
	 */
	public RemoveAdsViewModel viewModel;
	public RemoveAdsActivity activity;
	@NonNull
	public final NestedScrollView scrollView;
	@NonNull
	public final LinearLayout scrollViewContents;
	@NonNull
	public final CustomToolbar toolbar;
	@NonNull
	public final TextView toolbarTitle;

 	public RemoveAdsBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
		, TextView desc, TextView detail, TextView header, ConstraintLayout rootLayout
		, NestedScrollView scrollView, LinearLayout scrollViewContents, CustomToolbar toolbar
		, TextView toolbarTitle
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.desc = desc;
		this.detail = detail;
		this.header = header;
		this.rootLayout = rootLayout;
		this.scrollView = scrollView;
		this.scrollViewContents = scrollViewContents;
		this.toolbar = toolbar;
		this.toolbarTitle = toolbarTitle;
	}

}
