/*
 * Hosts a native ad inside an inflated data-binding layout and fills that layout from a loaded or
 * cached NativeAd. On construction, setup inflates the layout, registers the asset views with the
 * ad view, and calls loadAd. loadAd reuses the shared cached ad when it is at most five minutes
 * old; otherwise it requests a new one. Each fresh ad is stored in AppSettings, bound through
 * bindNativeAd, reported to dataCallbackEvent, and timestamped in preferences.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import callback.DataCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.meldatro.apps.charactergenerator.BR
import common.utils.AppUtils
import app.databinding.NativeAdBinding
import app.logging.Logger
import app.settings.AppSettings
import app.util.ValueChecks

/**
 * Ads 컨테이너
 */
class NativeAdContainer(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): RelativeLayout(context, attrs, defStyle) {
    /**
     * Set only by setup and null until inflation finishes, so every access below goes through a
     * safe call.
     */
    var binding: NativeAdBinding? = null
        private set
    /**
     * Called with null after each freshly loaded ad, but not when a cached ad is reused or a load
     * fails.
     */
    var dataCallbackEvent: DataCallback? = null

    init {
        setup(context)
    }

    /**
     * The order matters: asset views must be registered before loadAd, because the cached path
     * binds the ad synchronously inside this call.
     */
    fun setup(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, 2131493018, this, true)

        // 바인딩 변수 설정
        binding?.setVariable(BR.model, this)

        registerViews()

        loadAd(context)
    }

    fun loadAd(context: Context) {
        var cachedAd: NativeAd? = null
        // Holds the time of the last successful load, and 0 means no load has been recorded.
        val cachedTime = AppUtils.getLongPref(context, "ADMOB_NATIVE_AD_REQUEST_TIME", 0L)
        if (AppSettings.getCachedAd() != null && cachedTime != 0L) {
            cachedAd = AppSettings.getCachedAd()
        }
        // 캐시된 광고는 5분 동안 재사용
        val isCachedResult = (cachedAd != null && cachedTime != 0L) && System.currentTimeMillis() - cachedTime <= 300000L

        val adOptions: NativeAdOptions = NativeAdOptions.Builder()
            .setAdChoicesPlacement(1)
            .build()

        val unitId = AppUtils.getStringOrEmpty(context, "admob_native_ad_unitId")

        // The success callback caches the ad, binds it, notifies the listener, and only then
        // records the time, so the cache age counts from the last successful load.
        val adFrame = AdLoader.Builder(context, unitId).forNativeAd { ad: NativeAd ->
            Logger.info("AdLoader onUnifiedNativeAdLoaded")
            AppSettings.cacheAd(ad)
            bindNativeAd(ad)
            dataCallbackEvent?.onData(null)
            AppUtils.saveLongPref(context, "ADMOB_NATIVE_AD_REQUEST_TIME", System.currentTimeMillis())
        }

        val adLoader: AdLoader = adFrame.withAdListener(object: AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Logger.error("AdLoader onAdFailedToLoad errorCode: ${loadAdError.code}")
                // On failure the whole content area is hidden and the listener is not called.
                binding?.ad_content?.visibility = View.GONE
            }
            // These overrides only defer to the base listener and add no behaviour.
            override fun onAdClosed() {
                super.onAdClosed()
            }
            override fun onAdOpened() {
                super.onAdOpened()
            }
            override fun onAdLoaded() {
                super.onAdLoaded()
            }
            override fun onAdImpression() {
                super.onAdImpression()
            }
            override fun onAdClicked() {
                super.onAdClicked()
            }
        }).withNativeAdOptions(adOptions).build()

        // For example, if the time was saved at 1,000,000 ms and the time now is 1,200,000 ms, the
        // gap of 200,000 is within 300,000, so the cached ad is bound with no request; at
        // 1,400,000 ms a new request is sent.
        if (!isCachedResult) {
            // Start loading ads here...
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            cachedAd?.let {
                bindNativeAd(it)
            }
        }
    }

    fun bindNativeAd(nativeAd: NativeAd) {
        // If the ad view checks as empty, the content is hidden and nothing is bound.
        if (ValueChecks.isEmptyValue(binding?.ad_view) == true) {
            binding?.ad_content?.visibility = View.GONE
            return
        }

        // This switches from the loading state to the filled ad view.
        binding?.ad_content?.visibility = View.VISIBLE
        binding?.ad_loading?.visibility = View.GONE
        binding?.ad_view?.visibility = View.VISIBLE

        binding?.ad_headline?.text = nativeAd.headline

        // A missing body is made INVISIBLE rather than GONE, so its space in the layout stays
        // reserved.
        if (nativeAd.body == null) {
            binding?.ad_body?.visibility = View.INVISIBLE
        } else {
            binding?.ad_body?.visibility = View.VISIBLE
            binding?.ad_body?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            binding?.ad_call_to_action?.text = ""
        } else {
            binding?.ad_call_to_action?.text = nativeAd.callToAction
        }

        // nativeAd 에 Icon 이 없는 경우는 기본 이미지로 처리함.
        if (context is Activity) {
            val activity = context as Activity
            // Icons load only while the hosting activity is alive; otherwise the icon view is left
            // as it is, but the other assets are still bound.
            if (!activity.isDestroyed && !activity.isFinishing) {
                if (context != null) {
                    // This clears any earlier Glide request, so a reused icon view does not show
                    // an old icon.
                    Glide.with(context).clear(binding?.ad_app_icon!!)
                }
                val icon = nativeAd.icon
                // The ad's icon loads with disk caching turned off and a 0.4-scale thumbnail as a
                // preview; the same drawable serves as placeholder and error image.
                if (icon != null && icon.uri != null) {
                    Logger.info("nativeAd uri : ${icon.uri?.toString()}")
                    val thumbRequest = Glide.with(context).asDrawable().sizeMultiplier(0.4f)
                    Glide.with(context).load(icon.uri?.toString())
                        .placeholder(2131230898)
                        .error(2131230898)
                        .transform(CenterCrop())
                        .thumbnail(thumbRequest)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding?.ad_app_icon!!)
                } else {
                    // With no icon URI, the fallback drawable itself is loaded into the icon view.
                    val thumbRequest = Glide.with(context).asDrawable().sizeMultiplier(0.4f)
                    Glide.with(context).load(2131230898)
                        .placeholder(2131230898)
                        .error(2131230898)
                        .transform(CenterCrop())
                        .thumbnail(thumbRequest)
                        .into(binding?.ad_app_icon!!)
                }
            }
        }

        binding?.ad_store?.text = "AD"

        // setNativeAd comes last, after every asset view has been filled.
        binding?.ad_view?.setNativeAd(nativeAd)
    }

    /**
     * This maps each binding view to its asset role on the ad view, which bindNativeAd relies on
     * before it calls setNativeAd.
     */
    fun registerViews() {
        binding?.ad_view?.setMediaView(binding?.ad_media)
        binding?.ad_view?.setHeadlineView(binding?.ad_headline)
        binding?.ad_view?.setCallToActionView(binding?.ad_call_to_action)
        binding?.ad_view?.setBodyView(binding?.ad_body)
        binding?.ad_view?.setIconView(binding?.ad_app_icon)
        binding?.ad_view?.setAdvertiserView(binding?.ad_advertiser_layout)
        binding?.ad_view?.setAdChoicesView(binding?.ad_choices_view)
        binding?.ad_view?.setStoreView(binding?.ad_store)
        binding?.ad_view?.setImageView(binding?.ad_advertiser_image)
    }
}
