/*
 * Binds a layout with an auto-complete text input, a button, a clickable list area and a scroll
 * arrow to an AutoCompleteViewModel that receives its clicks. The constructor finds the views
 * through mapBindings, builds two BindingClickListener instances and then calls invalidateAll. The
 * first executeBindings pass then attaches those listeners and the scroll-to-top behaviour. Clicks
 * come back through handleClick, which forwards them to whatever handler is set at click time, so
 * replacing the handler needs no view changes. Every method here reads or writes mDirtyFlags
 * inside synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import app.callback.BindingClickListener;
import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.view.ScrollArrowView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import app.filter.datetime.AutoCompleteViewModel;
import app.filter.datetime.MainViewModel;
import app.util.ViewBindings;

public class AutoCompleteBinding extends AutoCompleteBindingBase implements BindingClickListener.ClickCallback {

    /**
     * Keys are view ids and values are slots in the bindings array. Slots 4 to 9 come from this
     * map and slots 0 to 3 come from tagged views in the layout, which is why mapBindings is asked
     * for 10 slots.
     */
    public static final SparseIntArray sAutoCompleteViewIds = new SparseIntArray();
    // bit 0: click handler, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    public final View.OnClickListener listClickListener;
    public final View.OnClickListener buttonClickListener;

    static {
        sAutoCompleteViewIds.put(2131296805, 4);
        sAutoCompleteViewIds.put(2131296410, 5);
        sAutoCompleteViewIds.put(2131296411, 6);
        sAutoCompleteViewIds.put(2131296779, 7);
        sAutoCompleteViewIds.put(2131296401, 8);
        sAutoCompleteViewIds.put(2131296409, 9);
    }

    public AutoCompleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the 10-slot array that the second
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sAutoCompleteViewIds));
    }

    public AutoCompleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, so onFieldChange has nothing to
        // react to. The tagged slots are 0 for the root layout, 1 for the button, 2 for the list
        // area and 3 for the arrow.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextInputLayout) bindings[5]
                , (MaterialAutoCompleteTextView) bindings[6]
                , (AppCompatButton) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (ScrollArrowView) bindings[3]
                , (NestedScrollView) bindings[4]
        );
        // These four are exactly the tagged slots 0 to 3; the views found through the id map keep
        // their tags.
        this.button.setTag(null);
        this.linearLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.iconArrow.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // The second argument is the source id handed back to handleClick: 2 means the list area
        // and 1 means the button.
        listClickListener = new BindingClickListener(this, 2);
        buttonClickListener = new BindingClickListener(this, 1);
        // Runs last so the listeners already exist when the full rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the initial -1 is replaced by the full-rebind bit alone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 0, which executeBindings does not act
            // on.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.fragment goes to the click handler and id 6 goes to the view model. Any other id
        // returns false to tell the caller that this layout has no such variable.
        if (BR.fragment == variableId) {
            setClickHandler((AutoCompleteViewModel) variable);
        } else {
            if (6 != variableId) {
                return false;
            }
            setViewModel((MainViewModel) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 0 and notifies observers of BR.fragment. No view needs updating, because the
     * listeners look up mClickHandler only when a click happens.
     */
    public void setClickHandler(@Nullable AutoCompleteViewModel ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter called during binding
            // sets fresh bits and gets its own pass, so its change is not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only the full-rebind bit touches views. For example, dirtyFlags of 0x1 after
        // setClickHandler gives 0x1 & 0x4 = 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.button.setOnClickListener(this.buttonClickListener);
            this.linearLayout.setOnClickListener(this.listClickListener);
            ViewBindings.bindScrollToTop(this.iconArrow, this.scrollView);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Source id 1 calls onButtonClick and 2 calls onListClick; any other id is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // The handler is read once into a local, so a concurrent setClickHandler(null)
                // cannot clear it between the null check and the call.
                AutoCompleteViewModel clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onListClick(callbackArg_0);
                }
            }
        } else {
            AutoCompleteViewModel clickHandler = mClickHandler;
            if (clickHandler != null) {
                clickHandler.onButtonClick(callbackArg_0);
            }
        }
    }
}
