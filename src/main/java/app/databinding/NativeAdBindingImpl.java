/*
 * Concrete native ad binding that locates the ad's views and accepts one variable, model, holding
 * a NativeAdContainer. Fifteen views come from the id table at slots 1 to 15, and the outer
 * advertiser layout comes from its tag at slot 0. There are no binding expressions:
 * executeBindings only clears the dirty mask, and setNativeAd stores the container without
 * requesting a rebind, so nothing here copies the ad's content into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.charactergenerator.BR;
import com.meldatro.apps.charactergenerator.R;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.NativeAdContainer;

public class NativeAdBindingImpl extends NativeAdBinding {

    /**
     * Ids map to slots 1 to 15; slot 0 is absent because that view is located by its tag instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view, 1);
        sViewsWithIds.put(R.id.ad_text_body, 2);
        sViewsWithIds.put(R.id.ad_choice_layout, 3);
        sViewsWithIds.put(R.id.ad_advertiser_image, 4);
        sViewsWithIds.put(R.id.ad_content, 5);
        sViewsWithIds.put(R.id.ad_price, 6);
        sViewsWithIds.put(R.id.ad_headline, 7);
        sViewsWithIds.put(R.id.ad_store, 8);
        sViewsWithIds.put(R.id.ad_media, 9);
        sViewsWithIds.put(R.id.ad_app_icon, 10);
        sViewsWithIds.put(R.id.ad_choices_view, 11);
        sViewsWithIds.put(R.id.ad_buttons, 12);
        sViewsWithIds.put(R.id.ad_call_to_action, 13);
        sViewsWithIds.put(R.id.ad_body, 14);
        sViewsWithIds.put(R.id.ad_loading, 15);
    }

    public long mDirtyFlags = -1L;
    public NativeAdBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 16 covers the root at slot 0 plus the fifteen id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    public NativeAdBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0, the root, becomes ad_advertiser_layout, while ad_view, the NativeAdView, sits at
        // slot 1 beneath it.
        super(component, root, 0,
                (AdChoicesView) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[14],
                (ImageView) bindings[10],
                (ProgressBar) bindings[15],
                (ConstraintLayout) bindings[5],
                (Button) bindings[13],
                (LinearLayout) bindings[12],
                (NativeAdView) bindings[1],
                (MediaView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (RelativeLayout) bindings[3],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[0],
                (LinearLayout) bindings[2]);

        this.ad_advertiser_layout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean validVariable;

        if (BR.model == variableId) {
            setNativeAd((NativeAdContainer) value);
            validVariable = true;
        }
        else {
            validVariable = false;
        }

        return validVariable;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; executeBindings clears it without doing any view
            // work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setNativeAd(@Nullable NativeAdContainer nativeAd) {
        // Only stores the reference; the dirty mask is untouched, so this call schedules no
        // binding pass.
        this.nativeAd = nativeAd;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
