package config

import androidx.appcompat.app.AppCompatDelegate

/**
 * Applies a theme code of R.array.theme_list ("default", "light", "dark") as the night mode.
 */
class ThemeManager private constructor() {

    fun applyTheme(theme: String) {
        val mode = when (theme) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // setDefaultNightMode recreates started activities, so it is called only when the mode
        // changes.
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode)
        }
    }

    companion object {
        val instance: ThemeManager by lazy { ThemeManager() }
    }
}
