/*
 * Binds the main screen's views to MainActivity. mapBindings locates nine views; MainBindingBase
 * keeps eight of them and this class keeps the root ConstraintLayout. The constructor ends with
 * invalidateAll, which sets the 0x4 dirty bit and requests a rebind. executeBindings then consumes
 * the flags and attaches one listener to the settings button and one to the remove-ads button. A
 * click reaches handleClick with the listener's source id and is passed to the activity held at
 * that moment, which setActivity can replace at any time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.callback.BindingClickListener;
import app.filter.datetime.MainViewModel;
import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

public class MainActivityBinding extends MainBindingBase implements BindingClickListener.ClickCallback {

	/**
	 * Pairs keys with bindings slots 3 to 8. Slots 0, 1 and 2 hold the root layout, the settings
	 * button and the remove-ads button, which are the views whose tags the constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131296424, 3);
		sViewsWithIds.put(2131296945, 4);
		sViewsWithIds.put(2131296916, 5);
		sViewsWithIds.put(2131296917, 6);
		sViewsWithIds.put(2131296868, 7);
		sViewsWithIds.put(2131296327, 8);
	}

    /**
     * Bit 0x1 marks a new activity and bit 0x4 a full rebind, and only 0x4 does anything in
     * executeBindings. invalidateAll replaces the -1 start value at the end of the constructor.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public MainActivityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are allocated because the highest index read below is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Arguments follow MainBindingBase's parameter order, so the RelativeLayout in slot 8
        // becomes contentLayout, slot 2 becomes removeAdsButton and slot 1 becomes settingsButton.
        // Changing either order would cast or assign the wrong view.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[8]
                , (CoordinatorLayout) bindings[3]
                , (AppCompatButton) bindings[2]
                , (ImageButton) bindings[1]
                , (TabLayout) bindings[7]
                , (CustomToolbar) bindings[5]
                , (TextView) bindings[6]
                , (ViewPager) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.removeAdsButton.setTag(null);
        this.settingsButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Id 1 leads to onClickSettings and id 2 to onClickRemoveAds; these ids must match the
        // cases in handleClick.
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so a pending 0x1 bit is discarded; that is
            // harmless because executeBindings tests only 0x4.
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
        // Unknown ids return false; the value is cast unchecked, so an object of the wrong type
        // throws ClassCastException.
        if (BR.activity == variableId) {
            setActivity((MainActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable MainActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Example: before the first pass the flags become 0x4 | 0x1 = 0x5, and the listeners
            // are attached. After it, 0x1 alone makes executeBindings do nothing, and the new
            // activity is still reached because handleClick reads the field when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Only stores the value; no dirty bit, property notification or rebind follows.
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
            // The flags are taken and reset in one locked step, so bits set by a concurrent setter
            // carry over to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // onClickRemoveAds
            this.removeAdsButton.setOnClickListener(mCallback2);
            // onClickSettings
            this.settingsButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        MainActivity activity = this.activity;



        // The activity is read once into a local, so a null activity turns the click into a no-op,
        // and ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onClickSettings(callbackArg_0);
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
