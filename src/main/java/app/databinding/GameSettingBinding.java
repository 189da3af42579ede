/*
 * Connects the views of a game settings screen to its activity. The constructor locates the views
 * with mapBindings, hands most of them to AbstractGameSettingBinding and keeps one extra layout
 * itself. Dirty bits in mDirtyFlags record what changed. executeBindings, reached through
 * requestRebind, consumes those bits and, on the 0x4 bit, attaches two click listeners and the
 * scroll-to-top behaviour. Clicks arrive in handleClick with the listener's source id and go to
 * whichever activity is stored at that moment, so the activity may be set before or after the
 * first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BindingClickListener;
import app.util.ViewBindings;
import app.viewmodel.SettingViewModel;
import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.setting.GameSettingActivity;
import com.meldatro.apps.charactergenerator.view.ScrollArrowView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class GameSettingBinding extends AbstractGameSettingBinding implements BindingClickListener.ClickCallback {

	/**
	 * Pairs each key with a slot of the 14-entry bindings array that mapBindings fills; only slots
	 * 4 to 13 are listed here, and slots 0 to 3 are not.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131296916, 4);
		sViewsWithIds.put(2131296917, 5);
		sViewsWithIds.put(2131296805, 6);
		sViewsWithIds.put(2131296676, 7);
		sViewsWithIds.put(2131296675, 8);
		sViewsWithIds.put(2131296752, 9);
		sViewsWithIds.put(2131296750, 10);
		sViewsWithIds.put(2131296749, 11);
		sViewsWithIds.put(2131296751, 12);
		sViewsWithIds.put(2131296327, 13);
	}

	/**
	 * Bit 0x1 marks a new activity and bit 0x4 a full rebind, and executeBindings acts only on
	 * 0x4. The -1 start value never reaches executeBindings, because invalidateAll overwrites it
	 * before the constructor returns.
	 */
	public long mDirtyFlags = -1L;
	public final LinearLayout mboundView2;
	public final View.OnClickListener mCallback1;
	public final View.OnClickListener mCallback2;

	public GameSettingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 14 is the size of the bindings array and must exceed the highest slot read
		// below, which is 13.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
	}

	public GameSettingBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (RelativeLayout) bindings[13]
			, (AppCompatButton) bindings[1]
			, (TextInputEditText) bindings[8]
			, (TextInputLayout) bindings[7]
			, (AppCompatImageButton) bindings[11]
			, (TextView) bindings[10]
			, (RecyclerView) bindings[12]
			, (AppCompatImageButton) bindings[9]
			, (ConstraintLayout) bindings[0]
			, (ScrollArrowView) bindings[3]
			, (NestedScrollView) bindings[6]
			, (CustomToolbar) bindings[4]
			, (TextView) bindings[5]
			);
		this.contentLayout.setTag(null);
		// This layout is kept here rather than in the base class because it is the target of the
		// second click listener.
		this.mboundView2 = (LinearLayout) bindings[2];
		this.mboundView2.setTag(null);
		this.saveButton.setTag(null);
		this.scrollArrow.setTag(null);
		// Links this binding to its root view so it can be looked up from that view later.
		setRootTag(root);
		// listeners
		mCallback1 = new BindingClickListener(this, 1);
		// Each listener carries the source id that handleClick switches on: 1 leads to onClickSave
		// and 2 to onClickRest.
		mCallback2 = new BindingClickListener(this, 2);
		// The rebind requested here reads mCallback1 and mCallback2, so both must already be
		// assigned.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This overwrites rather than ORs, so a pending 0x1 bit is dropped; nothing is
				// lost, because executeBindings tests no bit other than 0x4.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Stays true from construction until the first executeBindings clears the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Any other variable id returns false so the caller knows it was not taken; the cast is
		// unchecked, so an object of the wrong type throws ClassCastException.
		if (BR.activity == variableId) {
			setActivity((GameSettingActivity) variable);
		}
		else if (BR.viewModel == variableId) {
			setViewModel((SettingViewModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setActivity(@Nullable GameSettingActivity Activity) {
		this.activity = Activity;
		synchronized(this) {
			// Example: if set before the first pass, the flags become 0x4 | 0x1 = 0x5, and 0x5 &
			// 0x4 is non-zero, so the listeners still get attached. If set later, the flags are
			// 0x1 alone and executeBindings attaches nothing, which works because handleClick
			// reads the field at click time.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.activity);
		super.requestRebind();
	}
	public void setViewModel(@Nullable SettingViewModel ViewModel) {
		// Only stores the view model; no dirty bit, notification or rebind follows, and
		// executeBindings never reads it.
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
			// Copying and zeroing under the lock lets a setter that runs meanwhile mark its bit
			// for the next pass instead of losing it.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// onClickRest(view)
			this.mboundView2.setOnClickListener(mCallback2);
			// onClickSave(view)
			this.saveButton.setOnClickListener(mCallback1);
			// bindScrollToTop
			ViewBindings.bindScrollToTop(this.scrollArrow, this.scrollView);
		}
	}

	@Override
	public final void handleClick(int sourceId , android.view.View callbackArg_0) {
		// activity != null
		boolean activityJavaLangObjectNull = false;
		// activity
		GameSettingActivity activity = this.activity;



		// The field is read into a local once, so the null check and the call see the same
		// activity. With no activity stored, a click does nothing, and any id other than 1 or 2 is
		// ignored.
		switch(sourceId) {
			case 1: {
				// activity != null
				activityJavaLangObjectNull = (activity) != (null);
				if (activityJavaLangObjectNull) {




					activity.onClickSave(callbackArg_0);
				}
				break;
			}
			case 2: {
				// activity != null
				activityJavaLangObjectNull = (activity) != (null);
				if (activityJavaLangObjectNull) {




					activity.onClickRest(callbackArg_0);
				}
				break;
			}
		}
	}
}
