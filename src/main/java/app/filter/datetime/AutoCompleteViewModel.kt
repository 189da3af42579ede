/*
 * Shows a randomly generated color as HEX, RGB or HSL text on a tinted label, with the format
 * picked from a dropdown whose choice is kept in the COLOR_TYPE int preference. A list click calls
 * generateRandomColor, which records the color in calculationData, serialises that data and
 * inserts it as a CalculationResultModel on a background coroutine. showColor then formats the
 * color by the saved type. The dropdown is rebuilt on each resume and re-renders the stored
 * randomColor when a new type is chosen. A scroll listener shows the arrow icon past a 300-pixel
 * offset and hides it otherwise.
 */
package app.filter.datetime

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.ui.base.BaseFragment
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.data.CalculationData
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import common.utils.AppUtils
import app.databinding.AutoCompleteBindingBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.Logger
import model.CalculationResultModel

class AutoCompleteViewModel : BaseFragment<AutoCompleteBindingBase, MainViewModel>(R.layout.fragment_color_generator, MainViewModel::class) {

    /**
     * Last color produced by onListClick; it stays 0 until the first click, and showColor draws
     * nothing for 0, so changing the format before any click leaves the label as it is.
     */
    var randomColor: Int = 0
    /**
     * Shared by generateRandomColor and showColor, which both write randomColor into it; showColor
     * also records the chosen colorType.
     */
    var calculationData: CalculationData = CalculationData()

    private fun initBindings() {
    }

    private fun initState() {
    }


    private fun initPlaceholder() {

    }

    private fun initListeners() {
        bindScrollListener()
    }

    /**
     * Offsets above 300 show the arrow and 300 or less hide it, so scrollToTop, which targets
     * offset 1, ends with the arrow hidden.
     */
    private fun bindScrollListener() {
        // Scroll Listener
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, x, y, oldX, oldY ->
            if (y > 300) {
                binding?.iconArrow?.setVisibleArrow(View.VISIBLE)
            } else {
                binding?.iconArrow?.setVisibleArrow(View.GONE)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // The body runs only while the fragment is attached, since initSpinner needs
        // requireContext and resources.
        if (!isAdded) {
            return
        }

        startGenerateDelayed()
        initSpinner()
    }

    /**
     * When the fragment becomes visible while already resumed, onResume is called again, so the
     * spinner setup reruns for each such visibility change.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        activity
        initState()
        initBindings()
        initPlaceholder()
        initListeners()
    }

    private fun startGenerateDelayed() {
        // Guarded by the isLoading flag from the base class, so once it is set the body is skipped
        // on later resumes.
        if (!isLoading) {
            isLoading = true
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ }, 0L)
        }
    }

    /**
     * Returns a fresh color from AppUtils and, along the way, stores it in calculationData, runs
     * startCalculationResult and saves the serialised data to the database.
     */
    fun generateRandomColor(): Int {
        val randomColor = AppUtils.instance.randomColor()
        Logger.instance.log("randomColor Int : $randomColor")

        calculationData.randomColor = randomColor
        calculationData.startCalculationResult(requireContext())

        // Serialisation happens here, before the launch, so a later click cannot change
        // calculationData while it is written; the context is taken here too.
        val context = requireContext()
        val resultJson = calculationData.toJsonString()
        // The insert runs on a Default-dispatcher coroutine that is not tied to the fragment's
        // lifecycle; the chained null-safe calls skip the insert when the manager or DAO is null.
        CoroutineScope(Dispatchers.Default).launch {
            //DB에 결과값 저장하는 루틴
            var resultModel = CalculationResultModel()

            Logger.instance.log("resultJson : $resultJson")
            resultModel.resultJson = resultJson
            DatabaseManager.getInstance(context)?.getCalculationResultDao()?.insert(resultModel)

            withContext(Dispatchers.Main) {
            }
        }

        // The color is returned without waiting for the database write to finish.
        return randomColor
    }

    /**
     * Rebuilds the format dropdown from R.array.array_color_type; the stored COLOR_TYPE value
     * indexes that array, so it must be a valid position in it.
     */
    fun initSpinner() {
        val colorType = AppUtils.instance.getIntPref(requireContext(), "COLOR_TYPE", 0);
        Logger.instance.log("initSpinner colorType : $colorType")

        val spinnerArray = resources.getStringArray(R.array.array_color_type)
        val spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, spinnerArray)

        var autoCompleteTextView: AutoCompleteTextView? = null
        val editText = binding?.outlinedExposedDropdown?.editText
        // Only an AutoCompleteTextView gets the adapter and listeners; any other edit text, or a
        // missing one, leaves the dropdown unset.
        if(editText is AutoCompleteTextView) {
            autoCompleteTextView = editText
        }

        autoCompleteTextView?.apply {
            setAdapter(spinnerAdapter)
            // Passing false as the filter flag shows the saved format without filtering the
            // adapter's list down to matching entries.
            setText(spinnerArray[colorType], false)
            setOnDismissListener {
                clearFocus()
            }
            setOnItemClickListener { adapterView, view, position, id ->
                Logger.instance.log("position : $position")
                // The position is saved before showColor runs, because showColor reads COLOR_TYPE
                // back from preferences to choose the format.
                AppUtils.instance.saveIntPref(requireContext(), "COLOR_TYPE", position);
                showColor(randomColor)
            }
            onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    Logger.instance.log("AutoCompleteTextView onFocusChange hasFocus : $hasFocus")
                }
            }
        }
    }

    /**
     * Copies the label text to the clipboard and shows a toast; an empty text does neither.
     */
    fun onButtonClick(view: View) {
        var textCopy = binding?.titleView?.text.toString()

        if(!TextUtils.isEmpty(textCopy)) {
            AppUtils.instance.copyToClipboard(context, textCopy)
            AppUtils.instance.showShortToast(context, getString(R.string.copy_clipboard_sub_str))
        }
    }

    fun onListClick(view: View) {
        // Kept in the field so a later format change in the dropdown re-renders the same color.
        randomColor = generateRandomColor()

        showColor(randomColor)
    }

    /**
     * Scrolls to offset 1 rather than 0; both are at or below the 300 threshold, so the arrow is
     * hidden on arrival.
     */
    fun scrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, 1)
    }

    /**
     * A color of 0 is still stored in calculationData but changes neither text nor tint; a
     * colorType other than 0, 1 or 2 leaves the text unchanged while tint and text color are still
     * applied.
     */
    fun showColor(randomColor: Int) {
        calculationData.randomColor = randomColor

        if (randomColor != 0) {
            val colorType = AppUtils.instance.getIntPref(context, "COLOR_TYPE", 0);
            calculationData.colorType = colorType

            when (colorType) {
                0 -> { //HEX
                    /*
                    HEX : 2자리 (00 ~ FF)
                    총 6자리로 구성하기 & #{HEX}
                    Alpha(투명도)는 사용하지 않음.
                    */
                    val colorHexString = Integer.toHexString(randomColor)
                    // Drops the first two hex digits, the alpha byte: 0xFF3366CC gives "ff3366cc",
                    // then "3366cc", shown as "#3366CC".
                    val colorHex = colorHexString.removeRange(0, 2)
                    Logger.instance.log("colorHexString : #$colorHex")

                    val text = StringBuffer()
                        .append("#")
                        .append(colorHex.uppercase())

                    binding?.titleView?.text = text.toString()
                }
                1 -> { //RGB
                    // Each channel is 0 to 255; for 0xFF3366CC the label reads "RGB (51, 102,
                    // 204)".
                    val red = Color.red(randomColor)
                    val green = Color.green(randomColor)
                    val blue = Color.blue(randomColor)

                    val rgb = IntArray(3)
                    rgb[0] = red
                    rgb[1] = green
                    rgb[2] = blue
                    Logger.instance.log("rgb : ${rgb.toList()}")

                    val text = StringBuffer()
                        .append("RGB")
                        .append(" (")
                        .append(rgb.toList().joinToString(", "))
                        .append(")")

                    binding?.titleView?.text = text.toString()
                }
                2 -> { //HSL
                    val hsl = floatArrayOf(0.0f, 0.0f, 0.0f)
                    // Fills hue in [0, 360) and the other two components in [0, 1]; those two are
                    // scaled to percentages below. For 0xFF3366CC this gives about 220, 60% and
                    // 50%.
                    ColorUtils.colorToHSL(randomColor, hsl)
                    Logger.instance.log("HSL : ${hsl.toList()}")

                    val h = hsl[0]
                    val s = hsl[1]
                    val l = hsl[2]

                    // Hue is rounded to a whole number, while saturation and lightness are
                    // multiplied by 100 and rounded to two places before the percent sign.
                    val text = StringBuffer()
                        .append("HSL")
                        .append(" (")
                        .append("${AppUtils.instance.roundTo(h.toDouble(), 0).toInt()}")
                        .append(", ")
                        .append("${AppUtils.instance.roundTo(s.toDouble() * 100.00, 2)}")
                        .append("%, ")
                        .append("${AppUtils.instance.roundTo(100.00 * l.toDouble(), 2)}")
                        .append("%")
                        .append(")")

                    binding?.titleView?.text = text.toString()
                }
            }

            // The label's background is tinted with the full color value, alpha included, even
            // though the HEX text leaves the alpha out.
            ViewCompat.setBackgroundTintList(binding?.titleView!!, ColorStateList.valueOf(randomColor))

            // Picks white text on colors AppUtils judges dark and black otherwise, so the label
            // stays readable on its own tint.
            var labelColor = if (AppUtils.instance.isDarkColor(randomColor)) android.R.color.white else android.R.color.black
            binding?.titleView?.setTextColor(ContextCompat.getColor(requireContext(), labelColor))
        }
    }
}
