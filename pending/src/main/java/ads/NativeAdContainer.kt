package ads

import F2.n_2
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import callback.DataCallback
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import common.utils.AppUtils
import databinding.NativeAdViewBinding
import logging.Logger
import settings.AppSettings
import util.ValueUtils
import y2.j_2

/**
 * Ads 컨테이너
 */
class NativeAdContainer(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): RelativeLayout(context, attrs, defStyle) {
    var binding: NativeAdViewBinding? = null
        private set
    var dataCallbackEvent: DataCallback? = null

    init {
        setup(context)
    }

    fun setup(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, 2131493018, this, true)

        // 바인딩 변수 설정
        binding?.setVariable(4, this)

        registerViews()

        loadAd(context)
    }

    fun loadAd(context: Context) {
        val appSettings = AppSettings

        var cachedAd: NativeAd? = null
        val cachedTime = AppUtils.getLong(context, "ADMOB_NATIVE_AD_REQUEST_TIME", 0L)
        // A cached ad counts only when a request time has also been stored; a zero time means no
        // successful load yet.
        if (appSettings.getCachedAd() != null && cachedTime != 0L) {
            cachedAd = appSettings.getCachedAd()
        }
        // 캐시된 광고는 5분 동안 재사용
        val isCachedResult = (cachedAd != null && cachedTime != 0L) && System.currentTimeMillis() - cachedTime <= 300000L

        val adOptions: NativeAdOptions = NativeAdOptions.Builder()
            .c(1)
            .build()

        val unitId = AppUtils.getString(context, "admob_native_ad_unitId")

        val adFrame = AdLoader.Builder(context, unitId).forNativeAd { ad: NativeAd ->
            Logger.info("AdLoader onUnifiedNativeAdLoaded")
            // Caching, binding, notifying and then stamping the time all happen inside the load
            // callback, so the stored time marks the last successful load, not the last request.
            AppSettings.cacheAd(ad)
            bindNativeAd(ad)
            dataCallbackEvent?.onEvent(null)
            AppUtils.putLong(context, "ADMOB_NATIVE_AD_REQUEST_TIME", System.currentTimeMillis())
        }

        val adLoader: AdLoader = adFrame.withAdListener(object: AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Logger.error("AdLoader onAdFailedToLoad errorCode: ${loadAdError.c()}")
                // On failure the whole container is hidden, so no empty placeholder stays on
                // screen.
                binding?.adContainer?.visibility = View.GONE
            }
            override fun h() {
                super.h()
            }
            override fun g() {
                super.g()
            }
            override fun d() {
                super.d()
            }
            override fun o() {
                super.o()
            }
            override fun e0() {
                super.e0()
            }
        }).withNativeAdOptions(adOptions).build()

        // The loader is built on every call, but a request is sent only when no usable cached ad
        // exists.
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
        // Without a native ad view nothing can be registered, so the container is hidden instead
        // of showing partial content.
        if (ValueUtils.isEmptyValue(binding?.nativeAdView) == true) {
            binding?.adContainer?.visibility = View.GONE
            return
        }

        binding?.adContainer?.visibility = View.VISIBLE
        binding?.placeholderView?.visibility = View.GONE
        binding?.nativeAdView?.visibility = View.VISIBLE

        binding?.headlineView?.text = nativeAd.c()

        if (nativeAd.a() == null) {
            // INVISIBLE rather than GONE keeps the body's space so the layout does not shift
            // between ads with and without body text.
            binding?.bodyView?.visibility = View.INVISIBLE
        } else {
            binding?.bodyView?.visibility = View.VISIBLE
            binding?.bodyView?.text = nativeAd.a()
        }

        if (nativeAd.b() == null) {
            // The text is cleared so a reused view does not keep the previous ad's label.
            binding?.callToActionView?.text = ""
        } else {
            binding?.callToActionView?.text = nativeAd.b()
        }

        // nativeAd 에 Icon 이 없는 경우는 기본 이미지로 처리함.
        if (context is Activity) {
            val activity = context as Activity
            // Glide must not be started for a destroyed or finishing activity, so icon loading is
            // skipped in that case.
            if (!activity.isDestroyed && !activity.isFinishing) {
                if (context != null) {
                    // Any earlier request on the icon view is cleared first so a late result from
                    // a previous ad cannot overwrite this one.
                    Glide.with(context).clear(binding?.iconView!!)
                }
                val icon = nativeAd.d()
                if (icon != null && icon.a() != null) {
                    Logger.info("nativeAd uri : ${icon.a()?.toString()}")
                    val thumbRequest = Glide.with(context).asDrawable().sizeMultiplier(0.4f)
                    Glide.with(context).load(icon.a()?.toString())
                        .c0(2131230898)
                        .g(2131230898)
                        .p0(n_2())
                        .L0(thumbRequest)
                        .e(j_2.b)
                        .into(binding?.iconView!!)
                } else {
                    // When the ad has no icon, the same drawable used as placeholder and error
                    // image is loaded directly.
                    val thumbRequest = Glide.with(context).asDrawable().sizeMultiplier(0.4f)
                    Glide.with(context).load(2131230898)
                        .c0(2131230898)
                        .g(2131230898)
                        .p0(n_2())
                        .L0(thumbRequest)
                        .into(binding?.iconView!!)
                }
            }
        }

        binding?.storeView?.text = "AD"

        // The ad is attached last, after all asset views are filled.
        binding?.nativeAdView?.setNativeAd(nativeAd)
    }

    fun registerViews() {
        // Asset views must be registered with the native ad view before an ad is set on it; setup
        // therefore calls this before loadAd.
        binding?.nativeAdView?.setMediaView(binding?.mediaView)
        binding?.nativeAdView?.setHeadlineView(binding?.headlineView)
        binding?.nativeAdView?.setCallToActionView(binding?.callToActionView)
        binding?.nativeAdView?.setBodyView(binding?.bodyView)
        binding?.nativeAdView?.setIconView(binding?.iconView)
        binding?.nativeAdView?.setAdvertiserView(binding?.advertiserView)
        binding?.nativeAdView?.setAdChoicesView(binding?.adChoicesView)
        binding?.nativeAdView?.setStoreView(binding?.storeView)
        binding?.nativeAdView?.setImageView(binding?.imageView)
    }
}
