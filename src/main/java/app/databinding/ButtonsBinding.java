/*
 * Binds a scrollable screen with a button, a list area, a clickable footer text and a scroll arrow
 * to a WikipediaFragment that receives its clicks. The constructor finds the views with
 * mapBindings, creates three BindingClickListener instances and calls invalidateAll. The first
 * executeBindings pass then attaches them and the scroll-to-top behaviour. handleClick maps each
 * source id to a fragment method, using the handler set at click time, so setClickHandler only
 * flags a bit.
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
import app.filter.datetime.MainViewModel;
import app.filter.datetime.WikipediaFragment;
import app.util.ViewBindings;

public class ButtonsBinding extends ButtonsBindingBase implements BindingClickListener.ClickCallback {

    /**
     * Only slots 5 and 6 come from this id map. Slots 0 to 4 come from tagged views, giving the 7
     * slots passed to mapBindings.
     */
    public static final SparseIntArray sButtonsViewIds = new SparseIntArray();
    // bit 0: click handler, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    public final View.OnClickListener listClickListener;
    public final View.OnClickListener footerClickListener;
    public final View.OnClickListener buttonClickListener;

    static {
        sButtonsViewIds.put(2131296805, 5);
        sButtonsViewIds.put(2131296779, 6);
    }

    public ButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sButtonsViewIds));
    }

    public ButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is 0 root layout, 1 footer text, 2 button, 3 list area, 4 arrow, 5 scroll
        // view and 6 title text.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ScrollArrowView) bindings[4]
                , (NestedScrollView) bindings[5]
                , (TextView) bindings[1]
        );
        // These five views are exactly the tagged slots 0 to 4.
        this.button.setTag(null);
        this.linearLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.iconArrow.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The source ids are 3 for the list area, 1 for the footer text and 2 for the button.
        // handleClick must switch on the same numbers.
        listClickListener = new BindingClickListener(this, 3);
        footerClickListener = new BindingClickListener(this, 1);
        buttonClickListener = new BindingClickListener(this, 2);
        // Called last so that all three listeners are built before the full rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 0 from setClickHandler also reports pending, even though executeBindings changes
            // no view for it.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unrecognised variable id returns false, so the caller knows this layout does not
        // declare it.
        if (BR.fragment == variableId) {
            setClickHandler((WikipediaFragment) variable);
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

    public void setClickHandler(@Nullable WikipediaFragment ClickHandler) {
        // The flag and the notification are enough: the listeners read mClickHandler only when
        // clicked.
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
            // The snapshot is taken under the lock so that bits set while binding runs survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only a full rebind wires the views. The listener objects never change, so they need
        // attaching only once.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.button.setOnClickListener(this.buttonClickListener);
            this.linearLayout.setOnClickListener(this.listClickListener);
            ViewBindings.bindScrollToTop(this.iconArrow, this.scrollView);
            this.textView.setOnClickListener(this.footerClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // For example, a tap on the footer arrives as 1 and calls copyCountryName, 2 from the
        // button calls openWikipediaPage, and 3 from the list calls showCountryName. Any other id
        // is ignored, and a null handler drops the click.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    WikipediaFragment clickHandler = mClickHandler;
                    if (clickHandler != null) {
                        clickHandler.showCountryName(callbackArg_0);
                    }
                }
            } else {
                WikipediaFragment clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openWikipediaPage(callbackArg_0);
                }
            }
        } else {
            WikipediaFragment clickHandler = mClickHandler;
            if (clickHandler != null) {
                clickHandler.copyCountryName(callbackArg_0);
            }
        }
    }
}
