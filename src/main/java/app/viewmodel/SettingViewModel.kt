package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.base.AppViewModel
import common.utils.AppUtils

/**
 * View model of the settings screens; [titleLiveData] holds the theme code the theme row shows.
 */
class SettingViewModel(application: Application) : AppViewModel(application) {
    /**
     * Starts from the saved THEME_PREF, or "default" when unset. setTheme changes only this value,
     * not the pref.
     */
    val titleLiveData = MutableLiveData<String>(AppUtils.getStringPref(application, "THEME_PREF", "default"))

    fun setTheme(theme: String) {
        // LiveData.setValue must be called on the main thread.
        titleLiveData.value = theme
    }
}
