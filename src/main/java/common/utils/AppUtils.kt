/*
 * Collects stateless Android helpers: number and date formatting, typed SharedPreferences reads
 * and writes, resource and stream reading, display and keyboard handling, sharing, clipboard,
 * toasts, vibration, colors, ad banner sizing and opening store pages. Every helper lives in the
 * companion object, so Kotlin calls them as AppUtils.name, while Java reaches them through the
 * instance field or the @JvmStatic methods. The save and get helpers all open the same private
 * preferences file, so a value written by one save helper is read back by the getter of the
 * matching type. Many helpers take a nullable Context and either do nothing or return a fallback
 * when it is null.
 */
package common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

import app.util.ValueChecks

import androidx.appcompat.app.AppCompatActivity

import androidx.core.graphics.ColorUtils

import com.google.android.gms.ads.AdSize

/**
 * Declared abstract so it cannot be instantiated; no instance members exist, and all behaviour
 * sits in the companion object.
 */
abstract class AppUtils {
    companion object Utils {

        @JvmField
        val instance: Utils = this

        /**
         * "#,###.##" groups thousands and keeps at most two decimals, dropping trailing zeros. For
         * example, 1234567.891 gives "1,234,567.89", 2.5 gives "2.5" and 2.0 gives "2". The
         * separators follow the default locale.
         */
        fun formatDecimal(value: Double): String {
            val form = DecimalFormat("#,###.##")
            return form.format(value);
        }

        /**
         * Groups thousands with no decimals, so 1234567 gives "1,234,567".
         */
        fun formatThousands(value: Int): String {
            val form = DecimalFormat("#,###")
            return form.format(value);
        }

        /**
         * Builds a new SimpleDateFormat on every call, so no formatter is shared between threads.
         * The value is read as epoch milliseconds.
         */
        fun formatDate(value: Long, format: String?): String {
            val sdf = SimpleDateFormat(format)
            return sdf.format(Date(value))
        }

        /**
         * Treats 0 as "no date" and returns an empty string for it. Any other value is shown in
         * year.month.day form.
         */
        fun formatDateOrEmpty(value: Long): String {
            return if (value != 0L) formatDate(value, "yyyy.MM.dd") else ""
        }

        /**
         * Scales by 10^digits, rounds to the nearest long, then scales back. For example,
         * roundTo(3.14159, 2) gives 314.159, which rounds to 314 and returns 3.14. A negative
         * digits value rounds to tens, hundreds and so on: roundTo(1234.0, -1) gives 1230.0.
         */
        fun roundTo(value: Double, digits: Int): Double {
            return Math.round(value * Math.pow(10.0, digits.toDouble())) / Math.pow(10.0, digits.toDouble())
        }

        // 저장에 필요한 정보변수(String)
        fun saveStringPref(context: Context?, key: String?, value: String?) {
            // commit writes synchronously and its boolean result is ignored. With a null context,
            // nothing is stored.
            val editor = context?.getSharedPreferences("com.example.apps.charactergenerator", Context.MODE_PRIVATE)?.edit()
            editor?.putString(key, value)
            editor?.commit()
        }

        // 저장에 필요한 정보변수(Int)
        fun saveIntPref(context: Context?, key: String?, value: Int) {
            val editor = context?.getSharedPreferences("com.example.apps.charactergenerator", Context.MODE_PRIVATE)?.edit()
            editor?.putInt(key, value)
            editor?.commit()
        }

        // 저장에 필요한 정보변수(Boolean)
        fun saveBooleanPref(context: Context?, key: String?, value: Boolean) {
            val editor = context?.getSharedPreferences("com.example.apps.charactergenerator", Context.MODE_PRIVATE)?.edit()
            editor?.putBoolean(key, value)
            editor?.commit()
        }

        // 저장에 필요한 정보변수(Long)
        fun saveLongPref(context: Context?, key: String?, value: Long) {
            val editor = context?.getSharedPreferences("com.example.apps.charactergenerator", Context.MODE_PRIVATE)?.edit()
            editor?.putLong(key, value)
            editor?.commit()
        }


        // 저장된 정보변수 조회(String)
        fun getStringPref(context: Context?, key: String?, defaultValue: String?): String? {
            // A null context yields an empty string rather than defaultValue. Reading a key that
            // was saved with a different type makes SharedPreferences throw ClassCastException.
            return if (context != null) context.getSharedPreferences("com.example.apps.charactergenerator", Context.MODE_PRIVATE).getString(key, defaultValue) else ""
        }

        // 저장된 정보변수 조회(Int)
        fun getIntPref(context: Context?, key: String?, defaultValue: Int): Int {
            // A null context yields 0, whatever defaultValue is.
            return context?.getSharedPreferences("com.example.apps.charactergenerator", Context.MODE_PRIVATE)?.getInt(key, defaultValue) ?: 0
        }

        // 저장된 정보변수 조회(Long)
        fun getLongPref(context: Context?, key: String?, defaultValue: Long): Long {
            // A null context yields 0L, whatever defaultValue is.
            return context?.getSharedPreferences("com.example.apps.charactergenerator", Context.MODE_PRIVATE)?.getLong(key, defaultValue) ?: 0L
        }

        // 저장된 정보변수 조회(Boolean)
        fun getBooleanPref(context: Context?, key: String?, defaultValue: Boolean): Boolean {
            // A null context yields false, whatever defaultValue is.
            return context?.getSharedPreferences("com.example.apps.charactergenerator", Context.MODE_PRIVATE)?.getBoolean(key, defaultValue) ?: false
        }


        @JvmStatic
        fun dpToPixels(context: Context?, dp: Float): Int {
            // Returns 0 whenever ValueChecks.isEmptyValue reports the context as empty. Otherwise
            // the dp value is multiplied by the screen density and truncated: 16dp at density 2.0
            // gives 32, and 1.5dp at density 1.5 gives 2.25, which becomes 2.
            return if (ValueChecks.isEmptyValue(context)) {
                0
            } else {
                val resources = context?.resources
                val metrics = if (context != null && resources != null) resources.displayMetrics else null
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()
            }
        }

        fun hideKeyboard(context: Context?) {
            if (context != null) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // The context must be an AppCompatActivity, or this cast throws
                // ClassCastException. When nothing has focus, a new detached View stands in so the
                // following calls still have a receiver.
                var view: View? = (context as AppCompatActivity).currentFocus
                if (view == null) view = View(context)

                imm.hideSoftInputFromWindow(view.windowToken, 0)

                // Clearing focus after hiding keeps the focused field from reopening the keyboard.
                view.clearFocus()
            }
        }

        @JvmStatic
        fun getVersionName(context: Context?): String {
            // "1.0.0" is returned when the context is null, when the package lookup fails, or when
            // versionName is null, because the !! then throws and the second catch handles it.
            var versionName = "1.0.0"
            context?.let {
                try {
                    versionName = it.packageManager.getPackageInfo(it.packageName, 0).versionName!!
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                    versionName = "1.0.0"
                }
            }
            return versionName
        }

        fun shareText(context: Context?, title: String?, message: String?) {
            if (context != null) {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, message)
                sendIntent.type = "text/plain"

                // The chooser shows title as its heading and lets the user pick which app receives
                // the plain-text message.
                val shareIntent = Intent.createChooser(sendIntent, title)
                context.startActivity(shareIntent)
            }
        }

        fun copyToClipboard(context: Context?, message: String?) {
            if (context != null) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // "Copied" is only the clip's label; the message is the clipboard content.
                val clip = ClipData.newPlainText("Copied", message)
                clipboard.setPrimaryClip(clip)
            }
        }

        fun showShortToast(context: Context?, message: String?) {
            // Null or empty messages are skipped, so no blank toast appears.
            if (context != null && !TextUtils.isEmpty(message)) {
                val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                // toast.view can be null, in which case the transparent-background step is skipped
                // and the toast still shows.
                val view = toast.view
                val text = view?.findViewById<TextView>(android.R.id.message)
                text?.setBackgroundResource(android.R.color.transparent)
                toast.duration = Toast.LENGTH_SHORT
                toast.show()
            }
        }

        fun getDisplayMetrics(context: Context): DisplayMetrics {
            val metrics =  DisplayMetrics()

            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            // From API 30 the context's display fills in its real metrics. If that display is
            // null, the returned metrics keep their default zero values. Older versions use the
            // window manager's default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.display?.getRealMetrics(metrics)
            } else {
                windowManager.defaultDisplay.getMetrics(metrics)
            }

            return metrics
        }

        // key 이름의 문자열 리소스가 있으면 그 값을, 없으면 key를 그대로 반환
        fun getLocalizedString(context: Context?, key: String?): String {
            // Starts empty so that an empty context, empty resources or an empty key return "".
            // Once those checks pass, the key itself becomes the fallback.
            var stringValue: String? = ""
            if (!ValueChecks.isEmptyValue(context) && !ValueChecks.isEmptyValue(context?.resources) && !TextUtils.isEmpty(key)) {
                stringValue = key
                val packageName = context?.packageName
                val resources = context?.resources
                val resId = if (context != null && resources != null) resources.getIdentifier(key, "string", packageName) else null
                // A resId of 0 means no resource has that name, so the key is returned unchanged.
                // The comparison with key.toIntOrNull() skips a result equal to a digit-only key's
                // own value, so a key such as "123" comes back as "123".
                if ((resId == null || resId != 0) && resId != null
                        && resId != key?.toIntOrNull()) {
                    stringValue = context?.getString(resId)!!
                }
            }
            return stringValue!!
        }

        fun getStringOrEmpty(context: Context?, key: String?): String {
            var stringValue = ""
            if (!ValueChecks.isEmptyValue(context) && !ValueChecks.isEmptyValue(context?.resources)) {
                val packageName = context?.packageName
                val resources = context?.resources
                val resId = if (context != null && resources != null) resources.getIdentifier(key, "string", packageName) else null
                // Unlike getLocalizedString, a missing resource (resId 0) gives an empty string
                // rather than the key.
                if (resId == null || resId != 0) {
                    stringValue = context?.getString(resId!!)!!
                }
            }
            return stringValue
        }

        fun readRawResource(context: Context?, rawId: Int): String? {
            if (context != null) {
                try {
                    val resources = context.resources
                    // Any exception while opening or reading, including an invalid rawId, is
                    // printed and leads to a null result.
                    val inputStream = if (resources != null) resources.openRawResource(rawId) else null
                    return readStreamToString(inputStream!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return null
        }

        fun readStreamToString(inputStream: InputStream): String {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Reads in 1 KB chunks until read returns -1, appending only the readBytes actually
            // filled in each pass.
            val buffer = ByteArray(1024)
            var readBytes: Int
            try {
                while (true) {
                    readBytes = inputStream.read(buffer)
                    if (readBytes == -1) {
                        break
                    } else {
                        byteArrayOutputStream.write(buffer, 0, readBytes)
                    }
                }
                // The streams are closed only when reading finishes without an error. On
                // IOException, the bytes gathered so far are still returned.
                byteArrayOutputStream.close()
                inputStream.close()
            } catch (e: IOException) {
            }
            // toString decodes the bytes with the platform default charset.
            return byteArrayOutputStream.toString()
        }

        fun getAdaptiveBannerSize(appCompatActivity: AppCompatActivity): AdSize {
            val display = appCompatActivity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            val density = outMetrics.density

            // Converts the screen width to dp for the adaptive banner. For example, 1080 pixels at
            // density 2.625 gives 411.4, which is truncated to 411.
            val adWidth = (outMetrics.widthPixels / density).toInt()

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appCompatActivity, adWidth)
        }

        fun randomColor(): Int {
            // Each channel is drawn independently from 0 to 255 with a fresh Random. Color.rgb
            // makes the result fully opaque.
            return Color.rgb(Random().nextInt(256), Random().nextInt(256), Random().nextInt(256))
        }

        fun isDarkColor(color: Int): Boolean {
            // Relative luminance runs from 0 to 1, and anything below the midpoint counts as dark.
            // For example, pure red has a luminance of about 0.21, so it is dark.
            return ColorUtils.calculateLuminance(color) < 0.5f
        }

        fun vibrate(context: Context?, duration: Long) {
            val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26 a one-shot VibrationEffect at the default amplitude is used; older
                // versions fall back to the duration-only call. A null context leaves vibrator
                // null, so nothing vibrates.
                vibrator?.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator?.vibrate(duration)
            }
        }

        fun openRating(activity: Activity?) {
            if (activity != null) {
                try {
                    // The market scheme opens the store app's page for this app's own package
                    // name.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                } catch (exception: ActivityNotFoundException) {
                    // No store app: the same page opens in the browser, if there is one.
                    try { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
                }
            }
        }

        fun openPlayStore(activity: Activity?,  isViewAll: Boolean = false) {
            if (activity != null) {
                try {
                    val sb = StringBuffer()

                    // isViewAll searches for all listings of one publisher; otherwise the page of
                    // this app is opened.
                    if (isViewAll) {
                        sb.append("market://search?q=")
                        sb.append("pub:")
                        sb.append("examplepublisher")
                    }
                    else {
                        sb.append("market://details?id=")
                        sb.append(activity.packageName)
                    }

                    val moveMarket = Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()))
                    // The intent is started in a new task, and overridePendingTransition(0, 0)
                    // removes the switch animation.
                    moveMarket.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(moveMarket)
                    activity.overridePendingTransition(0, 0)
                } catch (exception: ActivityNotFoundException) {
                    exception.printStackTrace()
                }
            }
        }
    }
}
