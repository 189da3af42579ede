package textutils

import java.text.DecimalFormatSymbols

object NumberTextUtils {

    // Drops the grouping separators that AppUtils.formatThousands writes, e.g. "1,000" -> "1000".
    fun stripNumberFormat(text: CharSequence): String {
        // This uses the default locale's separator, so text grouped under another locale keeps its
        // separators.
        val separator = DecimalFormatSymbols.getInstance().groupingSeparator
        return text.toString().replace(separator.toString(), "").trim()
    }
}
