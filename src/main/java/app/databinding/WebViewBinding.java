/*
 * Binds a web-view screen, with a toolbar, a progress bar and a close button, to a WebViewActivity
 * that handles the close tap. The constructor finds the views with mapBindings, creates one
 * BindingClickListener and calls invalidateAll. The first executeBindings pass attaches that
 * listener to the close button. setActivity only flags a bit, because handleClick reads the
 * activity when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.callback.BindingClickListener;
import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.charactergenerator.ui.webview.WebViewActivity;
import webview.WebViewModel;

public class WebViewBinding extends WebViewBindingBase implements BindingClickListener.ClickCallback {

    /**
     * Slots 2 to 6 come from this id map and slots 0 and 1 from tagged views, which makes the 7
     * slots passed to mapBindings.
     */
    public static final SparseIntArray sWebViewIds = new SparseIntArray();
    // bit 0: activity, bit 2: rebind everything
    public long mDirtyFlags = -1L;
    public final View.OnClickListener closeClickListener;

    static {
        sWebViewIds.put(2131296920, 2);
        sWebViewIds.put(2131296916, 3);
        sWebViewIds.put(2131296917, 4);
        sWebViewIds.put(2131296590, 5);
        sWebViewIds.put(2131296953, 6);
    }

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sWebViewIds));
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is 0 root layout, 1 close button, 2 toolbar layout, 3 toolbar, 4 title
        // text, 5 progress bar and 6 web view.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (ProgressBar) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (CustomToolbar) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[2]
                , (WebView) bindings[6]
        );
        // Only the two tagged views, slots 0 and 1, have their tags cleared.
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 for the close button; it is the only listener this binding creates.
        closeClickListener = new BindingClickListener(this, 1);
        // Runs after the listener exists, so that the full rebind can attach it to the close
        // button.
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
        boolean variableSet = true;
        // An id that matches neither BR.activity nor BR.viewModel returns false.
        if (BR.activity == variableId) {
            setActivity((WebViewActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setActivity(@Nullable WebViewActivity Activity) {
        // Sets bit 0, which executeBindings does not act on. The listener reads mActivity at click
        // time, so no view work is needed.
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    public void setViewModel(@Nullable WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so bits set while binding runs stay
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With dirtyFlags of 0x1 after setActivity, 0x1 & 0x4 = 0, so the close listener is not
        // attached again.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
    }

    // Only the close button is wired to this callback, so the source id is not checked.
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The activity is read once into a local, so it cannot become null between the check and
        // the call.
        WebViewActivity activity = mActivity;
        if (activity != null) {
            activity.onClickClose(callbackArg_0);
        }
    }
}
