/*
 * Binds a scrollable layout, with a list area and a scroll arrow, to a ScrollViewModel that
 * receives taps on the list area. The constructor finds the views with mapBindings, creates one
 * BindingClickListener and calls invalidateAll. The first executeBindings pass attaches the
 * listener and the scroll-to-top behaviour. handleClick forwards every click to the handler set at
 * that moment, so changing the handler does not require the views to be rebound.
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
import app.filter.datetime.ScrollViewModel;
import app.util.ViewBindings;

public class ScrollBinding extends ScrollBindingBase implements BindingClickListener.ClickCallback {

    /**
     * Slots 3 to 8 come from this id map and slots 0 to 2 from tagged views, which makes the 9
     * slots passed to mapBindings.
     */
    public static final SparseIntArray sScrollViewIds = new SparseIntArray();
    // bit 0: click handler, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    public final View.OnClickListener listClickListener;

    static {
        sScrollViewIds.put(2131296805, 3);
        sScrollViewIds.put(2131296402, 4);
        sScrollViewIds.put(2131296401, 5);
        sScrollViewIds.put(2131296400, 6);
        sScrollViewIds.put(2131296403, 7);
        sScrollViewIds.put(2131296779, 8);
    }

    public ScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sScrollViewIds));
    }

    public ScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is 0 root layout, 1 list area, 2 arrow, 3 scroll view, 4 footer layout, 5
        // container, 6 button, 7 textView and 8 textView2.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (ScrollArrowView) bindings[2]
                , (NestedScrollView) bindings[3]
        );
        // Only the three tagged views, slots 0 to 2, have their tags cleared.
        this.linearLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.iconArrow.setTag(null);
        setRootTag(root);
        // This is the only listener, so its source id of 1 is never compared in handleClick.
        listClickListener = new BindingClickListener(this, 1);
        // Called after the listener exists, so that the full rebind can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the full-rebind bit alone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.fragment takes a ScrollViewModel and id 6 takes a MainViewModel; any other id returns
        // false.
        if (BR.fragment == variableId) {
            setClickHandler((ScrollViewModel) variable);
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

    public void setClickHandler(@Nullable ScrollViewModel ClickHandler) {
        // Sets bit 0 and requests a rebind, but executeBindings only acts on the full-rebind bit;
        // the listener picks up the new handler on its next click.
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
            // Copying and zeroing the flags under the lock keeps changes made during binding for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With dirtyFlags of 0x1 after setClickHandler, 0x1 & 0x4 = 0, so the views are left
        // alone.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.linearLayout.setOnClickListener(this.listClickListener);
            ViewBindings.bindScrollToTop(this.iconArrow, this.scrollView);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The source id is ignored because only one listener exists. The handler is read once, so
        // it cannot become null between the check and the call.
        ScrollViewModel clickHandler = mClickHandler;
        if (clickHandler != null) {
            clickHandler.onClick(callbackArg_0);
        }
    }
}
