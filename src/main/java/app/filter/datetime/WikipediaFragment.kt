/*
 * Shows a random country name generated by kotlin-faker, copies it to the clipboard, and opens its
 * English Wikipedia article in a Chrome custom tab. During view setup the fragment binds to
 * Chrome's custom tabs service. When the connection comes up, it warms up the browser, opens a
 * session whose callback logs navigation events, and replaces customTabsBuilder with a builder
 * tied to that session. openWikipediaPage uses whichever builder is current at that moment. The
 * shared countryName links showCountryName to openWikipediaPage, and onDestroy unbinds only when
 * the bind succeeded.
 */
package app.filter.datetime

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.core.widget.NestedScrollView
import app.databinding.ButtonsBindingBase
import app.ui.base.BaseFragment
import com.meldatro.apps.charactergenerator.R
import common.utils.AppUtils
import app.logging.Logger
import io.github.serpro69.kfaker.faker

class WikipediaFragment :
    BaseFragment<ButtonsBindingBase, MainViewModel>(R.layout.fragment_country_generator, MainViewModel::class) {

    /**
     * This builder has no session. It is used until the service connection replaces it.
     */
    var customTabsBuilder = CustomTabsIntent.Builder()

    /**
     * The name stays empty until showCountryName runs, and while it is empty openWikipediaPage
     * does nothing.
     */
    var countryName = ""

    /**
     * This holds the result of bindCustomTabsService so that onDestroy unbinds only a connection
     * that was actually bound.
     */
    private var customTabsBound = false

    val customTabsConnection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(componentName: ComponentName,
            customTabsClient: CustomTabsClient) {
            // Warm up the browser and open a session.
            customTabsClient.warmup(0L)
            // The session callback only logs events and does not change any fragment state.
            val session = customTabsClient.newSession(object : CustomTabsCallback() {

                override fun onNavigationEvent(
                    navigationEvent: Int,
                    extras: Bundle?
                ) {
                    super.onNavigationEvent(navigationEvent, extras)

                    // Only the four navigation constants are logged, and other event codes are
                    // ignored.
                    when (navigationEvent)
                    {
                        NAVIGATION_STARTED -> {
                            Logger.instance.i("NAVIGATION_STARTED")
                        }

                        NAVIGATION_FINISHED -> {
                            Logger.instance.i("NAVIGATION_FINISHED")
                        }

                        NAVIGATION_FAILED -> {
                            Logger.instance.i("NAVIGATION_FAILED")
                        }

                        NAVIGATION_ABORTED -> {
                            Logger.instance.i("NAVIGATION_ABORTED")
                        }
                    }
                }

            })

            // The builder is replaced so that tabs launched afterwards attach to this session.
            // setShowTitle shows the page title in the tab toolbar.
            customTabsBuilder = CustomTabsIntent.Builder(session)
            customTabsBuilder.setShowTitle(true)
        }

        // On disconnect, customTabsBuilder keeps the builder from the last session.
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    /**
     * The resume guard and the single delayed post work the same way as in PasswordFragment.
     */
    override fun onResume() {
        super.onResume()

        if (!isAdded) {
            return
        }

        startDelayedLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    /**
     * setupViews runs last, and it is where the service bind happens.
     */
    override fun onInitView(savedInstanceState: Bundle?) {

        activity

        // Fragment general setting hook
        setupHook()

        // 레이아웃 준비
        prepareLayoutHook()

        // 화면 세팅/업데이트
        setupExtras()

        // 화면 세팅
        setupViews()
    }

    /** 레이아웃 설정 */
    private fun prepareLayoutHook() {

    }

    /** Fragment 초기화 */
    private fun setupHook() {

    }

    /** 지연 로드 시작 */
    private fun startDelayedLoad() {
        if (isLoading) {
            return
        }
        isLoading = true
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed({
            // 화면 세팅/업데이트
            runDelayedStep()
        }, 0)
    }

    /** 지연 로드 단계 실행 */
    private fun runDelayedStep() {

    }

    /**
     * Each call builds a new Faker with an empty configuration block and returns one random
     * country name. apply logs the name and returns it unchanged.
     */
    private fun fetchCountryName(): String = faker(CountryFakerLambda).address.country().apply {

        Logger.log("countryName : $this")

    }

    /** 화면 세팅 */
    private fun setupViews() {

        // 스크롤 리스너
        setupScrollListener()

        bindCustomTabsService()
    }

    /** 화면 세팅/업데이트 */
    private fun setupExtras() {

    }

    private fun setupScrollListener() {

        // 스크롤 이벤트
        binding?.scrollView?.apply {
            setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

                    onScrollPositionChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)

                }
            )
        }

    }

    /**
     * The bind is limited to Chrome's package. It returns false when that service cannot be bound,
     * and then customTabsBound stays false.
     */
    fun bindCustomTabsService() {
        // Bind to the Chrome custom tabs service
        customTabsBound = CustomTabsClient.bindCustomTabsService(requireContext(),
            "com.android.chrome", customTabsConnection)
    }

    override fun onDestroy() {
        // Bound once per fragment, at its first view, so it is unbound when the fragment goes.
        if (customTabsBound) requireContext().unbindService(customTabsConnection)
        // The flag is reset so it matches the unbound state.
        customTabsBound = false
        super.onDestroy()
    }

    /**
     * 생성된 국가명 복사
     */
    fun copyCountryName(v: View) {
        val name = binding?.titleView?.text.toString()
        if (!TextUtils.isEmpty(name)) {
            AppUtils.instance.apply {
                copyToClipboard(context, name)
                showShortToast(context, getString(R.string.copy))
            }
        }
    }

    /**
     * 국가명 생성 및 표시
     */
    fun showCountryName(view: View) {
        // INVISIBLE hides textView but keeps its space in the layout.
        countryName = fetchCountryName()

        if (!TextUtils.isEmpty(countryName)) {
            binding?.textView?.visibility = View.VISIBLE
        } else {
            binding?.textView?.visibility = View.INVISIBLE
        }

        binding?.titleView?.text = countryName
    }

    /**
     * 국가의 위키백과 페이지 열기
     */
    fun openWikipediaPage(view: View) {

        if (!TextUtils.isEmpty(countryName)) {
            Logger.log("bindCustomTabsService")
            val customTabsIntent = customTabsBuilder.build()
            // setPackage forces the tab to open in Chrome, and FLAG_ACTIVITY_NEW_TASK starts it as
            // a new task.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launchUrl(requireContext(), Uri.parse("https://en.wikipedia.org/wiki/$countryName"))
        }
    }

    /**
     * 스크롤 이벤트 처리
     */
    private fun onScrollPositionChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val limit = 300

        // The arrow shows when the view is scrolled more than 300 pixels down and hides at 300 or
        // less.
        if (scrollY > limit) {
            binding?.iconArrow?.apply {
                setVisibleArrow(View.VISIBLE)
            }
        } else {
            binding?.iconArrow?.apply {
                setVisibleArrow(View.GONE)
            }
        }
    }

    fun scrollToTop() {
        binding?.scrollView?.apply {
            // Scrolling to y = 1 keeps the position within the 300 limit, so the listener hides
            // the arrow.
            smoothScrollTo(0, 1)
        }
    }

    companion object
}
