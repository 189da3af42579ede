/*
 * Generates a random string of letters whose length comes from a slider and whose case comes from
 * a dropdown, and keeps both choices as int preferences. The slider writes
 * NUMBER_NUMBER_OF_CHARACTERS_VALUE and the dropdown writes LETTER_CASE. generateCharacterString
 * reads both back from preferences rather than from the widgets, fills a pattern with letters,
 * records the result in the shared calculationData and saves its JSON through DatabaseManager on
 * the IO dispatcher. setCalculationData replaces calculationData from outside and pushes its
 * values back into preferences and widgets.
 */
package com.meldatro.apps.charactergenerator.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import app.ui.base.BaseFragment
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.CalculationData
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import common.utils.AppUtils
import app.databinding.SearchLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import app.filter.datetime.MainViewModel
import model.CalculationResultModel
import io.github.serpro69.kfaker.faker

class CharacterGeneratorFragment : BaseFragment<SearchLayoutBinding, MainViewModel>(R.layout.fragment_letter_generator, MainViewModel::class) {
    /**
     * Shared state written by the slider, by generation and by setCalculationData.
     * setCalculationData swaps in a whole new object rather than copying fields into this one.
     */
    private var calculationData = CalculationData()

    companion object {
        // Returns a fragment with an empty arguments Bundle attached.
        fun newInstance(): CharacterGeneratorFragment {
            val args = Bundle()
            val fragment = CharacterGeneratorFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupHeaderState() {
    }

    private fun setupFooterState() {
    }

    private fun scheduleDataLoad() {
        if (!isLoading) {
            isLoading = true
            Handler(Looper.getMainLooper()).postDelayed({
            }, 0)
        }
    }

    private fun generateCharacterString(): String {
        val fakeValuesService = faker { }
        // 저장된 대소문자 설정을 Boolean?으로 변환 (그 외 값은 null)
        val letterCase = AppUtils.getIntPref(context, "LETTER_CASE", 0)
        // Stored 2 gives true and stored 1 gives false. The default 0, or any other number, is
        // passed on as null.
        val upperCase: Boolean? = when (letterCase) {
            1 -> false
            2 -> true
            else -> null
        }
        // 글자 수만큼 '?' 패턴 생성
        val pattern = StringBuffer()
        // The slider saves this value, so a slider at 5 gives the pattern "?????". A value of 0 or
        // below leaves the pattern empty, because the range is empty.
        val numberOfCharacters = AppUtils.getIntPref(context, "NUMBER_NUMBER_OF_CHARACTERS_VALUE", 1)
        for (i in 0 until numberOfCharacters) {
            pattern.append("?")
        }
        val character = fakeValuesService
            .string
            .letterify(pattern.toString(), upperCase)

        Logger.log("character : ${character}")

        // Character and case are set before startCalculationResult runs, so it works on the values
        // just generated.
        calculationData.character = character
        calculationData.characterCase = letterCase
        calculationData.startCalculationResult(requireContext())

        // The database insert runs on the IO dispatcher and the string is returned right away. The
        // UI does not wait for the row to be saved.
        // The JSON is written here, before the launch, so a second generate cannot change
        // calculationData while it is serialised.
        val appContext = requireContext().applicationContext
        val resultJson = calculationData.toJsonString()
        CoroutineScope(Dispatchers.IO).launch {
            val calculationResultModel = CalculationResultModel()

            Logger.log("resultJson : ${resultJson}")
            calculationResultModel.resultJson = resultJson

            // The context is taken before the launch, so the row is saved even when the fragment
            // has detached before the insert starts.
            val dbManager: DatabaseManager? = DatabaseManager.getInstance(appContext)
            // If either the manager or the DAO is null, the safe calls skip the insert without an
            // error.
            dbManager?.getCalculationResultDao()?.insert(calculationResultModel)
            withContext(Dispatchers.Main) {
            }
        }
        return character
    }

    private fun setupSlider() {
        setupScrollListener()
        // The listener is added before setValue below, so the restored length can go through the
        // same label and preference path.
        binding?.lengthSlider?.addOnChangeListener { slider, value, fromUser ->
            onSliderValueChanged(slider, value, fromUser)
        }
        binding?.lengthSlider?.setLabelFormatter {
            formatSliderLabel(it)
        }
        calculationData.numberOfCharacters = AppUtils.getIntPref(
            context, "NUMBER_NUMBER_OF_CHARACTERS_VALUE", 1)
        binding?.lengthSlider?.setValue(calculationData.numberOfCharacters.toFloat())
    }


    fun onSliderValueChanged(slider: Slider, value: Float, fromUser: Boolean) {
        // The second number is the value's complement as a fraction of 100, e.g. 25 logs 0.75.
        Logger.log("value : %f, percent : %f", value, 1.0f - value / 100.0f)
        val label1 = StringBuffer()
            .append(getString(R.string.randomSlider))
            .append(" : ")
            .append(value.toInt()).toString()

        binding?.label1?.text = label1

        // toInt drops any fraction, so 7.0 becomes 7. The same number is saved as the preference
        // that generation reads.
        calculationData.numberOfCharacters = value.toInt()

        AppUtils.saveIntPref(
            context,
            "NUMBER_NUMBER_OF_CHARACTERS_VALUE",
            value.toInt())
    }

    private fun formatSliderLabel(value: Float): String {
        return StringBuffer().append(value.toInt()).toString()
    }

    private fun setupListeners() {
    }


    private fun setupScrollListener() {
        // NestedScrollView에 스크롤 변화 리스너 추가
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if(scrollY > 300) {
                // The arrow is shown only after the view has scrolled more than 300 pixels down,
                // and is hidden again at or above that point.
                binding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
            } else {
                binding?.scrollArrow?.setVisibleArrow(View.GONE)
            }
        })
    }

    private fun initLetterCaseSpinner() {
        val letterCase = AppUtils.getIntPref(
            requireContext(), "LETTER_CASE", 0)
        Logger.log("initSpinner letterCase : ${letterCase}")

        // The saved LETTER_CASE is used as an index into this array. It must be within its bounds,
        // and the array order must match the 0/1/2 mapping in generateCharacterString.
        val letterCaseArray = resources.getStringArray(R.array.letter_case)
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, letterCaseArray)

        val textInputLayout : TextInputLayout? = binding?.inputField
        val textInputEditText : EditText? = textInputLayout?.editText
        // If the field's edit text is not an AutoCompleteTextView, the cast gives null and the
        // whole dropdown setup is skipped.
        val autoCompleteTextView = textInputEditText as? AutoCompleteTextView

        autoCompleteTextView?.apply {
            setAdapter(adapter)
            // Passing false stops filtering, so the list still offers every entry after the saved
            // one is shown.
            setText(letterCaseArray[letterCase], false)
            // 목록이 닫히면 포커스 해제
            this.setOnDismissListener {
                this.clearFocus()
            }

            // Only the preference is written here. The next generation picks up the new case by
            // reading it back.
            setOnItemClickListener { parent, view, position, id ->
                Logger.log("position : ${position}")
                //1. save
                AppUtils.saveIntPref(
                    requireContext(),
                    "LETTER_CASE",
                    position)
            }
            setOnFocusChangeListener { v, hasFocus ->
                Logger.log("AutoCompleteTextView onFocusChange hasFocus : ${hasFocus}")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Stops before widget setup when the fragment is no longer attached to its activity.
        if (!isAdded) {
            return
        }

        scheduleDataLoad()
        initLetterCaseSpinner()
    }

    override fun setUserVisibleHint(isFragmentVisible: Boolean) {
        super.setUserVisibleHint(isFragmentVisible)
        // Becoming visible while already resumed repeats the onResume work, so the dropdown
        // reflects any case saved meanwhile.
        if (isFragmentVisible && isResumed) {
            onResume()
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        setupFooterState()
        setupHeaderState()
        setupListeners()
        // setupSlider also installs the scroll listener.
        setupSlider()
    }

    fun setCalculationData(setData : CalculationData?) {
        // A null argument throws NullPointerException here, before anything is saved.
        calculationData = setData!!
        Logger.log("calculatorDataSetting : $setData")
        // The context is taken before the launch. requireContext throws if the fragment is
        // detached.
        val context = requireContext()
        CoroutineScope(Dispatchers.IO).launch {
            AppUtils.saveIntPref(
                context,
                "LETTER_CASE",
                calculationData.characterCase
            )
            // Runs after the preference write, so initLetterCaseSpinner reads the restored case.
            // Widgets are touched only on the main thread.
            withContext(Dispatchers.Main) {
                initLetterCaseSpinner()
                binding?.lengthSlider?.setValue(calculationData.numberOfCharacters.toFloat())
                binding?.label2?.text = calculationData.character
            }
        }
    }

    fun copyCharacterToClipboard(view: View) {
        // label2 holds the last generated or restored string. An empty label copies nothing and
        // shows no toast.
        val text = binding?.label2?.text.toString()
        if (!TextUtils.isEmpty(text)) {
            AppUtils.copyToClipboard(context, text)
            AppUtils.showShortToast(context, getString(R.string.copy_to_clipboard))
        }
    }

    fun generateAndShow(view: View) {
        // Generation also saves a record, so each tap adds one database row.
        val character = generateCharacterString()
        binding?.label2?.text = character
    }

    fun scrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, 1)
    }

}
