package inputfilter

import android.text.InputFilter
import android.text.Spanned
import textutils.NumberTextUtils

// Accepts only text that stays a number: an optional leading minus when signed, a decimal point
// with at most decimalDigits digits after it when decimal; grouping separators are ignored.
class NumberInputFilter(private val signed: Boolean, private val decimal: Boolean, private val decimalDigits: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Judges the whole text as it would read after the edit, so pastes and mid-text inserts
        // are checked too.
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        val text = NumberTextUtils.stripNumberFormat(result)
        val sign = if (signed) "-?" else ""
        val fraction = if (decimal) "(\\.\\d{0,$decimalDigits})?" else ""
        // null keeps the edit, "" drops it. With 2 decimal digits "12.34" passes, "12.345" fails;
        // "", "-" and "." pass so input can be typed partway.
        return if (Regex("$sign\\d*$fraction").matches(text)) null else ""
    }
}
