/*
 * Holds the views of a player list item for a PlayerItemViewHolder and a PlayerData, without
 * attaching listeners or writing to any view. executeBindings only clears the dirty flags. The
 * constructor maps five views, clears the tag of the root RelativeLayout and schedules one rebind
 * through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.ui.setting.PlayerItemViewHolder;
import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.data.PlayerData;

public class PlayerItemBinding extends PlayerItemBindingBase {

	/**
	 * Pairs keys with bindings slots 1 to 4; slot 0 is relativeLayout, the only view whose tag is
	 * cleared.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131296421, 1);
		sViewsWithIds.put(2131296792, 2);
		sViewsWithIds.put(2131296677, 3);
		sViewsWithIds.put(2131296581, 4);
	}

	public long mDirtyFlags = -1L;

	public PlayerItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots are allocated because the highest index read below is 4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	public PlayerItemBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[1]
			, (View) bindings[4]
			, (TextView) bindings[3]
			, (RelativeLayout) bindings[0]
			, (AppCompatImageView) bindings[2]
			);
		this.relativeLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Setting 0x4 keeps hasPendingBindings true until the next executeBindings clears
				// it.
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
		if (BR.item == variableId) {
			setData((PlayerData) variable);
		}
		else if (BR.viewholder == variableId) {
			setViewModel((PlayerItemViewHolder) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setData(@Nullable PlayerData Data) {
		// Both setters only store their value, with no dirty bit or rebind, so changes are seen
		// only by code that reads data and viewModel directly.
		this.data = Data;
	}
	public void setViewModel(@Nullable PlayerItemViewHolder ViewModel) {
		this.viewModel = ViewModel;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// No bit is read, so no snapshot is taken; clearing alone is what makes
			// hasPendingBindings return false.
			mDirtyFlags = 0;
		}
	}
}
