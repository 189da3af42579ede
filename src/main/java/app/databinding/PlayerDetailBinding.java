/*
 * Binds a player detail row's views to a PlayerEditViewHolder. mapBindings finds eight views, and
 * AbstractPlayerDataBinding receives all of them. Four listeners are created with source ids 1 to
 * 4. Once invalidateAll's 0x4 bit reaches executeBindings, they are attached to the avatar image
 * and three image buttons. Each click goes through handleClick to the view holder stored at that
 * moment and does nothing while it is null. The PlayerData item is stored but never read here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.callback.BindingClickListener;
import app.ui.setting.PlayerEditViewHolder;
import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.data.PlayerData;

public class PlayerDetailBinding extends AbstractPlayerDataBinding implements BindingClickListener.ClickCallback {

	/**
	 * Pairs keys with bindings slots 5, 6 and 7; slots 0 to 4 are not listed.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131296421, 5);
		sViewsWithIds.put(2131296677, 6);
		sViewsWithIds.put(2131296636, 7);
	}

	/**
	 * Bit 0x2 marks a new view holder and bit 0x4 a full rebind; only 0x4 is tested in
	 * executeBindings.
	 */
	public long mDirtyFlags = -1L;
	public final View.OnClickListener mCallback1;
	public final View.OnClickListener mCallback2;
	public final View.OnClickListener mCallback3;
	public final View.OnClickListener mCallback4;

	public PlayerDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// Eight slots are allocated because the highest index read below is 7.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}

	public PlayerDetailBinding(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[5]
			, (ImageButton) bindings[3]
			, (ImageButton) bindings[4]
			, (ImageButton) bindings[2]
			, (LinearLayout) bindings[7]
			, (TextView) bindings[6]
			, (RelativeLayout) bindings[0]
			, (AppCompatImageView) bindings[1]
			);
		this.firstButton.setTag(null);
		this.secondButton.setTag(null);
		this.thirdButton.setTag(null);
		this.infoLayout.setTag(null);
		this.avatarImage.setTag(null);
		setRootTag(root);
		// listeners
		mCallback3 = new BindingClickListener(this, 3);
		mCallback1 = new BindingClickListener(this, 1);
		mCallback2 = new BindingClickListener(this, 2);
		mCallback4 = new BindingClickListener(this, 4);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Overwriting drops a pending 0x2 bit, which is harmless because only 0x4 is
				// tested.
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
		// The item id goes to setData and the viewholder id to setViewModel; other ids return
		// false, and the casts are unchecked.
		if (BR.item == variableId) {
			setData((PlayerData) variable);
		}
		else if (BR.viewholder == variableId) {
			setViewModel((PlayerEditViewHolder) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	public void setData(@Nullable PlayerData Data) {
		// Only stores the item; no dirty bit or rebind follows.
		this.playerData = Data;
	}
	public void setViewModel(@Nullable PlayerEditViewHolder ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// Example: before the first pass the flags become 0x4 | 0x2 = 0x6, and 0x6 & 0x4 is
			// non-zero, so the listeners are attached. Afterwards, 0x2 alone attaches nothing, and
			// handleClick still picks up the new holder at click time.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.viewholder);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The flags are taken and cleared under the lock, so a setter running meanwhile marks
			// its bit for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// firstButton gets id 3 and secondButton id 4, so the buttons' order does not follow the
		// id order.
		if ((dirtyFlags & 0x4L) != 0) {
			// onItemClickSave(view)
			this.firstButton.setOnClickListener(mCallback3);
			// onItemClickHelp(view)
			this.secondButton.setOnClickListener(mCallback4);
			// onItemClickEdit(view)
			this.thirdButton.setOnClickListener(mCallback2);
			// onItemClickColorPicker(view)
			this.avatarImage.setOnClickListener(mCallback1);
		}
	}

	@Override
	public final void handleClick(int sourceId , android.view.View callbackArg_0) {
		// viewModel
		PlayerEditViewHolder viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;



		// The holder is read once into a local; while it is null every click is ignored, as is any
		// id outside 1 to 4.
		switch(sourceId) {
			case 1: {
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {




					viewModel.onItemClickColorPicker(callbackArg_0);
				}
				break;
			}
			case 2: {
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {




					viewModel.onItemClickEdit(callbackArg_0);
				}
				break;
			}
			case 3: {
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {




					viewModel.onItemClickSave(callbackArg_0);
				}
				break;
			}
			case 4: {
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {




					viewModel.onItemClickHelp(callbackArg_0);
				}
				break;
			}
		}
	}
}
