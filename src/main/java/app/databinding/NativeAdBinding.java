/*
 * Abstract base for the native ad layout binding, holding final references to sixteen views of the
 * ad. These are the Mobile Ads NativeAdView, MediaView and AdChoicesView, plus the headline, body,
 * icon, price, store, call-to-action button, loading bar and surrounding layouts. All are passed
 * in once by the subclass constructor and never reassigned. The nativeAd field carries the ad
 * container bound to the layout; the subclass only stores it and does not push its content into
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads.NativeAdContainer;

public abstract class NativeAdBinding extends ViewDataBinding {

    public final AdChoicesView ad_choices_view;
    public final TextView ad_headline;
    public final TextView ad_body;
    public final ImageView ad_app_icon;
    public final ProgressBar ad_loading;
    public final ConstraintLayout ad_content;
    public final Button ad_call_to_action;
    public final LinearLayout ad_buttons;
    public final NativeAdView ad_view;
    public final MediaView ad_media;
    public final TextView ad_price;
    public final TextView ad_store;
    public final RelativeLayout ad_choice_layout;
    public final ImageView ad_advertiser_image;
    public final RelativeLayout ad_advertiser_layout;
    public final LinearLayout ad_text_body;

    /**
     * Filled by the subclass setter for the model variable; null until then.
     */
    public NativeAdContainer nativeAd;

    /**
     * This parameter order decides which mapped slot lands in which field, and the subclass passes
     * its casts in exactly this order.
     */
    public NativeAdBinding(Object component, View root, int layoutId,
        AdChoicesView ad_choices_view,
            TextView ad_headline,
            TextView ad_body,
            ImageView ad_app_icon,
            ProgressBar ad_loading,
            ConstraintLayout ad_content,
            Button ad_call_to_action,
            LinearLayout ad_buttons,
            NativeAdView ad_view,
            MediaView ad_media,
            TextView ad_price,
            TextView ad_store,
            RelativeLayout ad_choice_layout,
            ImageView ad_advertiser_image,
            RelativeLayout ad_advertiser_layout,
            LinearLayout ad_text_body) {
        super(component, root, layoutId);

        this.ad_choices_view = ad_choices_view;
        this.ad_headline = ad_headline;
        this.ad_body = ad_body;
        this.ad_app_icon = ad_app_icon;
        this.ad_loading = ad_loading;
        this.ad_content = ad_content;
        this.ad_call_to_action = ad_call_to_action;
        this.ad_buttons = ad_buttons;
        this.ad_view = ad_view;
        this.ad_media = ad_media;
        this.ad_price = ad_price;
        this.ad_store = ad_store;
        this.ad_choice_layout = ad_choice_layout;
        this.ad_advertiser_image = ad_advertiser_image;
        this.ad_advertiser_layout = ad_advertiser_layout;
        this.ad_text_body = ad_text_body;
    }
}
