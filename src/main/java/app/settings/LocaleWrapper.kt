package app.settings

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Wraps a context in the locale chosen in the settings ("default" keeps the system locale).
 */
object LocaleWrapper {

    /** Turns a language code of R.array.language_values ("ko", "zh-rTW", ...) into a Locale. */
    fun toLocale(code: String): Locale? {
        if (code.isEmpty() || code == "default") return null
        // Example: "zh-rTW" gives "zh" and "TW"; "ko" does not split and gives Locale("ko").
        val parts = code.split("-r")
        return if (parts.size == 2) Locale(parts[0], parts[1]) else Locale(code)
    }

    fun wrap(base: Context): Context? {
        AppSettings.init(base)
        // With no chosen locale the base context is returned unchanged.
        val locale = toLocale(AppSettings.language) ?: return base
        // Also changes the process default, so later Locale.getDefault() callers follow the chosen
        // language.
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }

    /** Applies the locale of [code] to the resources of [context]. */
    @Suppress("DEPRECATION")
    fun applyLocale(context: Context, code: String) {
        val locale = toLocale(code) ?: return
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        // Changes these resources in place instead of making a new context.
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
