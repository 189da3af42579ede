/*
 * Binds the remove-ads screen's views to RemoveAdsActivity. mapBindings finds ten views;
 * RemoveAdsBindingBase keeps eight and this class keeps two clickable layouts. invalidateAll sets
 * the 0x4 dirty bit, and executeBindings consumes it, attaching listener 1 to mboundView1 and
 * listener 2 to removeAdsLayout. handleClick forwards id 1 to onClickRestorePurchase and id 2 to
 * onClickRemoveAds on the activity held at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.callback.BindingClickListener;
import app.purchase.RemoveAdsViewModel;
import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.purchase.RemoveAdsActivity;

public class RemoveAdsBinding extends RemoveAdsBindingBase implements BindingClickListener.ClickCallback {

	/**
	 * Pairs keys with bindings slots 3 to 9. Slots 0, 1 and 2 hold rootLayout, mboundView1 and
	 * removeAdsLayout, which are the views whose tags the constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131296916, 3);
		sViewsWithIds.put(2131296917, 4);
		sViewsWithIds.put(2131296805, 5);
		sViewsWithIds.put(2131296859, 6);
		sViewsWithIds.put(2131296677, 7);
		sViewsWithIds.put(2131296456, 8);
		sViewsWithIds.put(2131296760, 9);
	}

	public long mDirtyFlags = -1L;
	public final RelativeLayout mboundView1;
	public final LinearLayout removeAdsLayout;
	public final View.OnClickListener mCallback1;
	public final View.OnClickListener mCallback2;

	public RemoveAdsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// Ten slots are allocated because the highest index read below is 9.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
	}

	public RemoveAdsBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The arguments follow the base parameter order: slots 8, 7 and 9 become desc, detail and
		// header, slot 0 becomes rootLayout and slot 5 becomes scrollView.
		super(bindingComponent, root, 0
			, (TextView) bindings[8]
			, (TextView) bindings[7]
			, (TextView) bindings[9]
			, (ConstraintLayout) bindings[0]
			, (NestedScrollView) bindings[5]
			, (LinearLayout) bindings[6]
			, (CustomToolbar) bindings[3]
			, (TextView) bindings[4]
			);
		this.removeAdsLayout = (LinearLayout) bindings[2];
		this.removeAdsLayout.setTag(null);
		this.mboundView1 = (RelativeLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// listeners
		mCallback1 = new BindingClickListener(this, 1);
		mCallback2 = new BindingClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable ids are literal numbers here: 1 goes to setActivity and 6 to setViewModel, and
		// any other id returns false.
		if (1 == variableId) {
			setActivity((RemoveAdsActivity) variable);
		}
		else if (6 == variableId) {
			setViewModel((RemoveAdsViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setActivity(@Nullable RemoveAdsActivity Activity) {
		this.activity = Activity;
		synchronized(this) {
			// Example: before the first pass the flags become 0x4 | 0x1 = 0x5, and the listeners
			// are still attached. Later, 0x1 alone triggers no listener work, and the new activity
			// is reached through handleClick's field read.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	public void setViewModel(@Nullable RemoveAdsViewModel ViewModel) {
		// Only stores the view model; no dirty bit, notification or rebind follows.
		this.viewModel = ViewModel;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are taken and cleared under the lock, so a concurrent setter's bit
			// survives for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// onClickRestorePurchase
			this.mboundView1.setOnClickListener(mCallback1);
			// onClickRemoveAds
			this.removeAdsLayout.setOnClickListener(mCallback2);
		}
	}

	@Override
	public final void handleClick(int sourceId , android.view.View callbackArg_0) {
		// activity != null
		boolean activityJavaLangObjectNull = false;
		// activity
		RemoveAdsActivity activity = this.activity;



		// The activity is read once into a local; with none stored, a click does nothing, and ids
		// other than 1 and 2 are ignored.
		switch(sourceId) {
			case 1: {
				// activity != null
				activityJavaLangObjectNull = (activity) != (null);
				if (activityJavaLangObjectNull) {




					activity.onClickRestorePurchase(callbackArg_0);
				}
				break;
			}
			case 2: {
				// activity != null
				activityJavaLangObjectNull = (activity) != (null);
				if (activityJavaLangObjectNull) {




					activity.onClickRemoveAds(callbackArg_0);
				}
				break;
			}
		}
	}
}
