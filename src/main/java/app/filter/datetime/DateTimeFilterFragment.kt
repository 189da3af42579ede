/*
 * Lets the user set a start and end date and time, then lists as many random moments between them
 * as lengthSlider says, one per line in rangeLabel. The two Calendar fields hold the range.
 * pickDate and pickTime change them in place and call showRange to refresh the labels.
 */
package app.filter.datetime

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import app.databinding.GeneratorLayoutBinding
import app.ui.base.BaseFragment
import com.google.android.material.slider.Slider
import com.meldatro.apps.charactergenerator.R
import common.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.random.Random

/**
 * Random date-time generator: draws as many moments as the slider says between the chosen start
 * and end date and time.
 */
class DateTimeFilterFragment : BaseFragment<GeneratorLayoutBinding, MainViewModel>(
    R.layout.fragment_date_time_generator, MainViewModel::class) {

    /**
     * The range starts as now to one year from now, and the pickers change both in place.
     */
    private val from: Calendar = Calendar.getInstance()
    private val to: Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    override fun onInitView(savedInstanceState: Bundle?) {
        binding?.lengthSlider?.addOnChangeListener(DetailSliderForwarder(this))
        // The arrow appears once the view has scrolled more than 300 px and hides again at 300 or
        // less.
        binding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 300) {
                binding?.scrollArrow?.setVisibleArrow(View.VISIBLE)
            } else {
                binding?.scrollArrow?.setVisibleArrow(View.GONE)
            }
        })
        showRange()
    }

    /**
     * Start date, end date, start time and end time go, in that order, to countLabel, valueText,
     * subtitle and noteLabel.
     */
    private fun showRange() {
        binding?.countLabel?.text = dateFormat.format(from.time)
        binding?.valueText?.text = dateFormat.format(to.time)
        binding?.subtitle?.text = timeFormat.format(from.time)
        binding?.noteLabel?.text = timeFormat.format(to.time)
    }

    private fun pickDate(calendar: Calendar) {
        // Only the date fields change, so the hour and minute already chosen stay. The dialog's
        // month is zero-based, as Calendar.set expects.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            calendar.set(year, month, day)
            showRange()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun pickTime(calendar: Calendar) {
        TimePickerDialog(requireContext(), { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            showRange()
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }

    fun onFromDateClick(view: View) {
        pickDate(from)
    }

    fun onToDateClick(view: View) {
        pickDate(to)
    }

    fun onFromTimeClick(view: View) {
        pickTime(from)
    }

    fun onToTimeClick(view: View) {
        pickTime(to)
    }

    fun showSelectedValues(view: View) {
        // Sorting the two ends lets an end set before the start still work: from 10:00 and to
        // 09:00 draws between 09:00 and 10:00.
        val start = minOf(from.timeInMillis, to.timeInMillis)
        val end = maxOf(from.timeInMillis, to.timeInMillis)
        val count = binding?.lengthSlider?.value?.toInt() ?: 1
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // nextLong excludes its upper bound, so end + 1 lets the end instant itself be drawn, and
        // equal ends give that instant every time. Each draw is independent, so lines can repeat.
        binding?.rangeLabel?.text = (1..count).joinToString("\n") { format.format(Random.nextLong(start, end + 1)) }
    }

    fun copyToClipboard(view: View) {
        val text = binding?.rangeLabel?.text.toString()
        // Nothing is copied and no toast is shown when the text is empty.
        if (!TextUtils.isEmpty(text)) {
            AppUtils.copyToClipboard(context, text)
            AppUtils.showShortToast(context, getString(R.string.copy))
        }
    }

    fun scrollToTop() {
        binding?.scrollView?.smoothScrollTo(0, 1)
    }

    companion object {
        @JvmStatic
        fun forwardResultCountChanged(fragment: DateTimeFilterFragment, slider: Slider, value: Float, fromUser: Boolean) {
            // The slider value is cut to an integer, so 3.0 shows as 3.
            fragment.binding?.lengthLabel?.text = StringBuffer().append(fragment.getString(2131820878)).append(" : ").append(value.toInt()).toString()
        }
    }
}
