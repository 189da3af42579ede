/*
 * Provides a screen for drawing random integers between a user-entered minimum and maximum, with a
 * slider for how many to draw and a checkbox that allows or forbids repeats. The minimum, maximum,
 * slider count and checkbox state are written to preferences as they change, and read back into
 * the views when the view is set up. A generate click fills the shared numbers list, then shows
 * the list, its sum and its average. The click and copy handlers are public methods that take a
 * View, so they are presumably bound from the layout.
 */
package com.meldatro.apps.charactergenerator.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.ui.base.BaseFragment
import app.logging.Logger
import com.meldatro.apps.charactergenerator.R
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import common.utils.AppUtils
import app.databinding.FragmentNumberGeneratorBinding
import inputfilter.NumberInputFilter
import io.github.serpro69.kfaker.faker
import textutils.NumberTextUtils
import app.filter.datetime.MainViewModel

class MainTabFragment : BaseFragment<FragmentNumberGeneratorBinding, MainViewModel>(R.layout.fragment_number_generator, MainViewModel::class), CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the results of the latest draw, in draw order. It is cleared at the start of each
     * draw, so a rejected range leaves it empty.
     */
    var numbers: MutableList<Int> = mutableListOf();

    override fun onInitView(savedInstanceState: Bundle?) {
        setupEmptyState()
        initRepetitionListener()
        setupPlaceholder()
        loadSavedValues()
    }

    /**
     * The deferred load is only queued while this page is marked visible to the user.
     */
    override fun onResume() {
        super.onResume()
        if (!userVisibleHint)
            return

        postDeferredLoad()

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Re-run the resume work when the page becomes visible while already resumed
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    /**
     * The flag keeps a second post from being queued, and nothing shown here clears it. The zero
     * delay still defers the work until after the current main-thread message.
     */
    private fun postDeferredLoad() {
        if (isLoading == false) {
            this.isLoading = true
            Handler(Looper.getMainLooper()).postDelayed({ onDeferredLoad() }, 0)
        }
    }

    private fun onDeferredLoad() {

    }

    private fun initRepetitionListener() {
        binding?.repetitionCheckBox?.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView == binding?.repetitionCheckBox) {
            AppUtils.saveBooleanPref(
                context,
                "NUMBER_REPETITIONS_VALUE",
                isChecked
            )
        }
    }

    fun onCopyResultClick(v: View) {
        val resultText = binding?.resultText?.text.toString()
        if (!TextUtils.isEmpty(resultText)) {
            AppUtils.copyToClipboard(context, resultText)
            AppUtils.showShortToast(context, getString(R.string.str_copied))
        }
    }


    /**
     * Because generateNumbers empties the list on invalid input, a rejected draw shows an empty
     * result, a sum of 0 and an average of 0.0. The average divides the sum by the slider value,
     * not by the list size; the two match after a successful draw.
     */
    fun onGenerateClick(view: View) {
        generateNumbers()
        binding?.resultText?.setText(numbers.joinToString(", "))
        binding?.countText?.setText(
          StringBuffer().append(getString(R.string.str_count_with_out_blank))
              .append(" : ")
              .append(AppUtils.formatThousands(numbers.sum()))
              .toString()
        )
        binding?.averageText?.setText(
            StringBuffer().append(getString(R.string.str_average))
                .append(" : ")
                .append(
                    AppUtils.formatDecimal(
                    (numbers.sum().toDouble()) / binding?.numberSlider!!.value.toInt()))
                .toString()
        )
    }

    private fun generateNumbers() {
        numbers.clear()

        val minTextView = binding?.minimumInput
        var minimumValue: Int =
            minTextView?.text?.let { NumberTextUtils.stripNumberFormat(it) }?.toIntOrNull() ?: 0
        val maxTextView = binding?.maximumInput
        var maximumValue: Int =
            maxTextView?.text?.let { NumberTextUtils.stripNumberFormat(it) }?.toIntOrNull() ?: 1
        val target = binding?.numberSlider?.value?.toInt()!!

        // For example, minimum 5 and maximum 5 hits the first branch. Minimum 0, maximum 3,
        // repeats off and a target of 5 hits the second branch, because 3 - 0 + 1 = 4 < 5.
        when {
            // 최소값이 최대값 이상
            minimumValue >= maximumValue -> {
                AppUtils.vibrate(context,  10);
                AppUtils.showShortToast(context, getString( R.string.msg_invalid_number_range ))
            }
            // 뽑을 숫자가 범위보다 많음 (중복 불가)
            binding?.repetitionCheckBox?.isChecked!! == false && (maximumValue - minimumValue + 1) < target ->{
                AppUtils.vibrate(context,  10);
                AppUtils.showShortToast(context, getString( R.string.msg_repetitions_not_available ))
            }
            else -> {
                binding?.inputLayout?.error = null
                val random = faker { }

                while (numbers.size < target) {
                    // Both bounds are inclusive, so with 0 and 10 the largest possible value is 10.
                    // That leaves maximumValue - minimumValue + 1 distinct values, which is the
                    // count the unique-draw check compares against.
                    val number = random.random.nextInt(minimumValue, maximumValue)
                    // With repeats off, a value already drawn is thrown away and drawn again. The
                    // range check above keeps enough distinct values available for the loop to
                    // reach the target.
                    if (binding?.repetitionCheckBox?.isChecked!! == false && numbers.contains(number)) {
                        continue
                    }
                    numbers.add(number)
                }
            }
        }
    }

    fun onSliderChange(slider: Slider, value: Float, fromUser: Boolean) {
        // The logged percent is 1 - value/100, so a value of 25 logs 0.75.
        Logger.log("value : %f, percent : %f", value, (1.0f - (value / 100.0f)))
        var resultCount = value.toInt()
        binding?.sliderValueLabel?.setText(
            StringBuffer().append(getString(R.string.str_result_count))
                .append(" : ")
                .append(resultCount)
                .toString()
        )
        AppUtils
            .saveIntPref(context, "NUMBER_NUMBER_OF_RESULTS_VALUE", resultCount)
    }

    private fun setupEmptyState() {
    }

    fun scrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, 1)
    }

    private fun setupPlaceholder() {
    }

    private fun loadSavedValues() {
        // The scroll arrow shows once the view has scrolled more than 300 pixels down, and hides
        // again at or above that point.
        binding?.scrollView?.setOnScrollChangeListener { v : NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY > 300) {
                binding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
            } else {
                binding?.scrollArrow?.setVisibleArrow(View.GONE)
            }
        }

        // Restricts typing to digits and the minus sign, so negative bounds can be entered.
        binding?.minimumInput?.keyListener = DigitsKeyListener.getInstance(
            "0123456789-")
        binding?.minimumInput?.filters = arrayOf(NumberInputFilter(true, false, 0))
        binding?.minimumInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Saves on every keystroke. An empty field saves 0, which is the same fallback
            // generateNumbers uses for an unreadable minimum.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var value: Int =
                    if (TextUtils.isEmpty(s)) 0 else binding?.minimumInput?.text
                        ?.let { NumberTextUtils.stripNumberFormat(it) }?.toIntOrNull() ?: 0

                AppUtils
                    .saveIntPref(context, "NUMBER_MINIMUM_VALUE", value)
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding?.minimumInput?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding?.minimumInput?.requestLayout()
            } else {
                binding?.minimumInput?.clearFocus()
            }
        }

        // Done clears focus and returns false, so the event is not consumed and the default Done
        // handling still runs.
        binding?.minimumInput?.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding?.minimumInput?.clearFocus()
                return@OnEditorActionListener false
            }

            false
        })

        binding?.maximumInput?.keyListener = DigitsKeyListener.getInstance(
            "0123456789-")
        binding?.maximumInput?.filters = arrayOf(NumberInputFilter(true, false, 0))
        binding?.maximumInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // An empty or unreadable maximum saves 1, matching the fallback in generateNumbers.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var value: Int =
                    if (TextUtils.isEmpty(s)) 1 else binding?.maximumInput?.text
                        ?.let { NumberTextUtils.stripNumberFormat(it) }?.toIntOrNull() ?: 1

                AppUtils
                    .saveIntPref(context, "NUMBER_MAXIMUM_VALUE", value)
            }
            override fun afterTextChanged(s: Editable) {}
        }
        )

        binding?.maximumInput?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding?.maximumInput?.requestLayout()
            } else {
                binding?.maximumInput?.clearFocus()
            }
        }

        binding?.maximumInput?.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding?.maximumInput?.clearFocus()
                return@OnEditorActionListener false
            }

            false
        })

        // This listener is added before the stored count is applied below. A restored value that
        // differs from the current one therefore runs onSliderChange, which updates the label and
        // saves the count again.
        binding?.numberSlider?.addOnChangeListener { slider, value, fromUser ->
            onSliderChange(slider, value, fromUser)
        }

        // Slider labels show the integer part of the value, so 7.0 displays as "7".
        binding?.numberSlider?.setLabelFormatter(
            LabelFormatter  { value: Float ->
                java.lang.StringBuffer()
                    .append(value.toInt())
                    .toString()
            })

        binding?.numberSlider?.value =
            AppUtils.getIntPref(
                context,
                "NUMBER_NUMBER_OF_RESULTS_VALUE",
                1
            ).toFloat()

        // The text watchers are already attached, so setting the restored text saves the parsed
        // value back under the same key.
        var minimumValue: Int =
            AppUtils.getIntPref(context, "NUMBER_MINIMUM_VALUE", 0)
        binding?.minimumInput?.setText(AppUtils.formatThousands(minimumValue))

        var maximumValue: Int =
            AppUtils.getIntPref(context, "NUMBER_MAXIMUM_VALUE", 10)
        binding?.maximumInput?.setText(AppUtils.formatThousands(maximumValue))

        var repetitionsValue: Boolean =
            AppUtils
                .getBooleanPref(
                    context,
                    "NUMBER_REPETITIONS_VALUE",
                    false
                )
        // The checkbox listener was attached in initRepetitionListener before this call, so a
        // restored state that changes the box is saved again.
        binding?.repetitionCheckBox?.isChecked = repetitionsValue
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): MainTabFragment {
            val args = Bundle()
            val fragment = MainTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
