/*
 * Generates a random password from a character pool that four checkboxes control, and keeps every
 * setting in preferences through AppUtils. The slider writes the length under PASSWORD_LENGTH, and
 * each checkbox writes its own PASSWORD_* flag. updateCheckboxStates rebuilds the shared charPool
 * from the boxes. buildPassword reads the length back from preferences and draws each character
 * from charPool with SecureRandom. The pool has to be rebuilt before a password is built, so
 * restoreSettings ends by calling updateCheckboxStates. A scroll listener shows an arrow once the
 * view is scrolled down past 300 pixels.
 */
package app.filter.datetime

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.core.widget.NestedScrollView
import app.databinding.DiceSettingsBinding
import app.ui.base.BaseFragment
import com.meldatro.apps.charactergenerator.R
import com.google.android.material.slider.Slider
import common.utils.AppUtils
import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import app.logging.Logger

class PasswordFragment :
    BaseFragment<DiceSettingsBinding, MainViewModel>(
        R.layout.fragment_password_generator,
        MainViewModel::class
    ),
    CompoundButton.OnCheckedChangeListener {

    /** 특수문자 */
    private val specialChars = listOf('@', '$', '!', '%', '*', '#', '?', '&', '.')

    /** 소문자 알파벳 범위 */
    private val lowerCaseRange = 'a'..'z'

    /** 대문자 알파벳 범위 */
    private val upperCaseRange = 'A'..'Z'

    /** 숫자 */
    private val digitRange = '0'..'9'

    /** 비밀번호 문자 풀 */
    private var charPool = mutableListOf<Char>()

    override fun onResume() {
        super.onResume()

        // This exits early when the fragment is not attached to an activity, because the delayed
        // load works with its views.
        if (!isAdded) {
            return
        }

        startDelayedLoad()
    }

    /**
     * A page adapter can make the fragment visible after it has already resumed. In that case the
     * resume path runs again, and the isLoading check in startDelayedLoad keeps the load from
     * being posted twice.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {

        activity

        // 레이아웃 준비
        prepareLayout()

        // 체크박스 리스너 설정
        binding?.thirdCheckBox?.setOnCheckedChangeListener(this@PasswordFragment)
        // The listeners are attached before restoreSettings runs. Each restored isChecked value
        // that changes a box's state therefore goes through onCheckedChanged, which rebuilds the
        // pool and saves the same flag again.
        binding?.secondCheckBox?.setOnCheckedChangeListener(this@PasswordFragment)
        binding?.fourthCheckBox?.setOnCheckedChangeListener(this@PasswordFragment)
        binding?.optionCheckBox?.setOnCheckedChangeListener(this@PasswordFragment)

        // 자식 초기화
        setupHook()

        // 설정 값 로드
        restoreSettings()
    }

    private fun prepareLayout() {


    }

    /** 지연 로드 시작 */
    private fun startDelayedLoad() {
        // After isLoading is set, later resumes post nothing.
        if (isLoading) {
            return
        }
        isLoading = true
        // A delay of 0 still queues the step behind the current main-thread message, so it runs
        // after onResume has returned.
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
     * apply logs the value and then returns the string from buildPassword unchanged.
     */
    private fun generatePassword(): String = buildPassword().apply {

        Logger.log("password")

    }

    private fun restoreSettings() {

        // 스크롤 리스너
        setupScrollListener()

        // The change listener is added before setValue. Restoring the saved length can therefore
        // fire onLengthChanged, which fills in the title text and saves the length again.
        binding?.valueSlider?.apply {

            // 슬라이더 이벤트
            addOnChangeListener(
                { slider, value, fromUser ->

                    onLengthChanged(slider, value, fromUser)

                }
            )

            // 포매터 설정(값 -> 문자열)
            setLabelFormatter { value -> formatSliderLabel(value) }

            // 기존 값 복원
            val prevValue = AppUtils.instance.getIntPref(
                this@PasswordFragment.context, "PASSWORD_LENGTH", 4
            ).toFloat()

            // 값 설정
            setValue(prevValue)
        }

        // 특수문자 사용 여부
        val symbols = AppUtils.instance.getBooleanPref(
            context, "PASSWORD_SYMBOLS", true
        )
        binding?.thirdCheckBox?.isChecked = symbols

        // 소문자 사용 여부
        val lowerCase = AppUtils.instance.getBooleanPref(
            context, "PASSWORD_LOWER_CASE_LETTER", true
        )
        binding?.secondCheckBox?.isChecked = lowerCase

        // 대문자 사용 여부
        val upperCase = AppUtils.instance.getBooleanPref(
            context, "PASSWORD_UPPER_CASE_LETTER", true
        )
        binding?.fourthCheckBox?.isChecked = upperCase

        // 숫자 사용 여부
        val digits = AppUtils.instance.getBooleanPref(
            context, "PASSWORD_DIGITS", true
        )
        binding?.optionCheckBox?.isChecked = digits
        // This is called unconditionally because an isChecked assignment fires no listener when
        // the box already has that state. Without this call, charPool could stay empty.
        updateCheckboxStates()
    }

    private fun setupHook() {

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
     * 체크 박스 변경 이벤트
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        // buttonView is compared with each bound checkbox. If binding is null, no branch matches
        // and nothing is saved.
        when (buttonView) {

            binding?.thirdCheckBox -> {
                // The pool is rebuilt before the flag is saved, so the next buildPassword already
                // uses the new selection.
                updateCheckboxStates()
                AppUtils.instance.saveBooleanPref(context, "PASSWORD_SYMBOLS", isChecked)
            }

            binding?.secondCheckBox -> {
                updateCheckboxStates()
                AppUtils.instance.saveBooleanPref(context, "PASSWORD_LOWER_CASE_LETTER", isChecked)
            }

            binding?.fourthCheckBox -> {
                updateCheckboxStates()
                AppUtils.instance.saveBooleanPref(context, "PASSWORD_UPPER_CASE_LETTER", isChecked)
            }

            binding?.optionCheckBox -> {
                updateCheckboxStates()
                AppUtils.instance.saveBooleanPref(context, "PASSWORD_DIGITS", isChecked)
            }
        }
    }

    /** 비밀번호 문자열 생성 */
    fun buildPassword(): String {
        // The length comes from preferences rather than from the slider, and onLengthChanged keeps
        // the two in step. The default is 4.
        val length = AppUtils.instance.getIntPref(
            context, "PASSWORD_LENGTH", 4
        )
        // SecureRandom is wrapped as a Kotlin Random so that List.random can draw from it.
        val random = SecureRandom().asKotlinRandom()
        // Every position is drawn on its own from the whole pool, so a selected class may not
        // appear at all. With all four classes checked, the pool has 9+26+26+10 = 71 characters,
        // which gives 71^4 possible passwords at length 4.
        val result = ArrayList<Char>(length).apply {
            repeat(length) {
                add(charPool.random(random))
            }
        }
        return result.joinToString("")
    }

    /**
     * 생성된 비밀번호 복사
     */
    fun copyPasswordToClipboard(v: View) {
        val password = binding?.valueText?.text.toString()
        // Copying and the toast happen only when a password is shown.
        if (!TextUtils.isEmpty(password)) {
            AppUtils.instance.apply {
                copyToClipboard(context, password)
                showShortToast(context, getString(R.string.copy))
            }
        }
    }

    /**
     * 비밀번호 다시 생성
     */
    fun regeneratePassword(view: View) {
        // The new password replaces the text shown in valueText.
        val password = generatePassword()
        binding?.valueText?.text = password
    }

    /**
     * 슬라이더 값 변경 처리
     */
    fun onLengthChanged(slider: Slider, value: Float, fromUser: Boolean) {

        // This logs the slider value and its complement as a fraction of 100. For example, a value
        // of 20 logs 0.8.
        Logger.log("value : %f, percent : %f", value, (1 - value / 100))

        val desc = StringBuffer()
            .append(getString(R.string.dice_setting_title))

        // toInt truncates the value, so 12.0 is shown as 12.
        desc.append(" : ").append(value.toInt())

        binding?.titleText?.text = desc.toString()

        // The length is saved here so that buildPassword, which reads only preferences, uses the
        // new value.
        AppUtils.instance.saveIntPref(context, "PASSWORD_LENGTH", value.toInt())
    }

    /**
     * The label shows only the integer part, so 8.0 appears as "8".
     */
    private fun formatSliderLabel(value: Float): String {

        val desc = StringBuffer()
            .append(value.toInt())

        return desc.toString()
    }

    /**
     * 체크 박스 선택 상태 변경 처리
     */
    fun updateCheckboxStates() {
        // The == true comparison treats a missing binding as unchecked.
        val specialEnabled = binding?.thirdCheckBox?.isChecked == true
        val lowerEnabled = binding?.secondCheckBox?.isChecked == true
        val upperEnabled = binding?.fourthCheckBox?.isChecked == true
        val digitsEnabled = binding?.optionCheckBox?.isChecked == true

        // The pool is cleared first so that each class appears at most once. The fill order does
        // not affect the uniform draw in buildPassword.
        charPool.clear()
        var selectedCount = 0

        if (specialEnabled) {
            selectedCount++
            charPool.addAll(specialChars)
        }
        if (lowerEnabled) {
            selectedCount++
            charPool.addAll(lowerCaseRange)
        }
        if (upperEnabled) {
            selectedCount++
            charPool.addAll(upperCaseRange)
        }
        if (digitsEnabled) {
            selectedCount++
            charPool.addAll(digitRange)
        }

        // When exactly one class is selected, that box is disabled so the user cannot uncheck the
        // last class. With two or more selected, or none, all four boxes are enabled.
        if (selectedCount == 1) {
            when {
                specialEnabled -> binding?.thirdCheckBox?.isEnabled = false
                lowerEnabled -> binding?.secondCheckBox?.isEnabled = false
                upperEnabled -> binding?.fourthCheckBox?.isEnabled = false
                digitsEnabled -> binding?.optionCheckBox?.isEnabled = false
            }
        } else {
            binding?.thirdCheckBox?.isEnabled = true
            binding?.secondCheckBox?.isEnabled = true
            binding?.fourthCheckBox?.isEnabled = true
            binding?.optionCheckBox?.isEnabled = true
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
        // scrollY is measured in pixels from the top. The arrow is shown above 300 and hidden at
        // 300 or below.
        val limit = 300

        if (scrollY > limit) {
            binding?.scrollArrow?.apply {
                setVisibleArrow(View.VISIBLE)
            }
        } else {
            binding?.scrollArrow?.apply {
                setVisibleArrow(View.GONE)
            }
        }
    }

    fun scrollToTop() {
        binding?.scrollView?.apply {
            // This scrolls to y = 1, which is within the 300 limit, so the scroll listener hides
            // the arrow.
            smoothScrollTo(0, 1)
        }
    }

    companion object
}
