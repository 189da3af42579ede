/*
 * Settings screen whose click handlers open web pages, the store, rating, an email chooser, a
 * share chooser, the remove-ads screen, and single-choice dialogs for language and theme. System
 * back and the toolbar home arrow both run onBackPressedCallback, which only finishes the
 * activity. A language change saves AppSettings.language, returns result code 5 and finishes
 * without an exit animation, so the caller must act on it. A theme change saves the "THEME_PREF"
 * preference, passes the theme to the view model and applies it through ThemeManager while the
 * screen stays open.
 */
package com.meldatro.apps.charactergenerator.ui.setting

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.base.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.charactergenerator.R
import com.meldatro.apps.charactergenerator.ui.purchase.RemoveAdsActivity
import common.utils.AppUtils
import app.settings.AppSettings
import config.ThemeManager
import app.databinding.SettingBindingBase
import app.logging.Logger
import app.viewmodel.SettingViewModel

class SettingActivity : BaseActivity<SettingBindingBase, SettingViewModel>(R.layout.activity_setting, SettingViewModel::class) {

    override fun onCreateContent(savedInstanceState: Bundle?) {
        // The property is initialised when the activity is constructed, so it already exists here
        // although it is declared further down.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        initViewModel()
        initViewBindings()
        initObservers()
        setupActionBar()
    }

    override fun onPreCreate(savedInstanceState: Bundle?) {}

    private fun initViewModel() {}

    private fun initViewBindings() {}

    private fun setupActionBar() {
        configureToolbar()
    }

    private fun initObservers() {}

    private fun configureToolbar() {
        setSupportActionBar(getViewBinding().toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun onClickBlog(view: View) {
        val uri = Uri.parse("https://developer-blog.example/")
        val blog = Intent(Intent.ACTION_VIEW, uri)
        // With no browser installed there is nothing to open.
        try { startActivity(blog) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
    }

    fun onClickMoreApps(view: View) {
        AppUtils.openPlayStore(this, true)
    }

    fun onClickPrivacyPolicy(view: View) {
        val uri = Uri.parse("https://privacy-policy.example/")
        val privacy = Intent(Intent.ACTION_VIEW, uri)
        // With no browser installed there is nothing to open.
        try { startActivity(privacy) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
    }

    fun onClickRating(view: View) {
        AppUtils.openRating(this)
    }

    fun onClickRemoveAds(view: View) {
        val intent = Intent(this, RemoveAdsActivity::class.java)
        activityResultLauncher.launch(intent)
    }

    fun onClickSendEmail(view: View) {
        val email = arrayOf("developer@mail.example")
        val subject = getString(R.string.product_name)

        // SENDTO with a bare mailto: target, so only apps that handle mailto: can take it.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.apply {
            putExtra(Intent.EXTRA_EMAIL, email)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // A mailto: address with no type; the chooser lists only mail apps.
            data = Uri.parse("mailto:")
        }
        startActivity(
            Intent.createChooser(
                emailIntent, getString(R.string.send_email_developer)
            )
        )
    }

    fun onClickShare(view: View) {
        val product_name = getString(R.string.product_name)
        // The shared text is the product name, a newline, then this URL with the package name
        // appended, e.g. "...details?id=com.meldatro.apps.charactergenerator".
        val googlePlay = "https://play.google.com/store/apps/details?id="
        val sb = StringBuffer(product_name).append("\n")
            .append(googlePlay).append(getPackageName())

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            putExtra(Intent.EXTRA_TEXT, sb.toString())
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, getString(R.string.title_share)))
    }

    @Suppress("unused", "unused_parameter")
    fun onClickLanguage(view: View) {
        // Holds the stored values; the dialog shows the labels from R.array.language, so both
        // arrays must list languages in the same order and with the same length.
        val langAdapter: ArrayAdapter<CharSequence> =
            ArrayAdapter.createFromResource(this, R.array.language_values, android.R.layout.simple_spinner_item)

        val langName = AppSettings.language
        // Gives -1 when the stored language is not in the array; -1 never equals a chosen index,
        // so any pick then counts as a change.
        val langNamePos = langAdapter.getPosition(langName)

        val dialog = MaterialDialog(this)
        dialog.title(R.string.title_language)
        dialog.listItemsSingleChoice(res = R.array.language, initialSelection = langNamePos) { _, index, text ->
            Logger.log("index : %d, text : %s", index, text)
            // Choosing the language that is already selected does nothing.
            if (langNamePos != index) {
                AppSettings.language = langAdapter.getItem(index).toString()
                Logger.log("language : " + AppSettings.language)

                val intent = Intent()
                // Code 5 with an empty intent tells the caller the language changed.
                setResult(5, intent)
                finish()

                // Called after finish so the closing screen has no transition animation.
                overridePendingTransition(0, 0)
            }
        }
        // With a positive button present, the library's default makes the choice callback run when
        // OK is pressed, not on tap.
        dialog.positiveButton(android.R.string.ok){}
        dialog.negativeButton(android.R.string.cancel)

        dialog.show()
    }

    @Suppress("unused", "unused_parameter")
    fun onClickTheme(view: View) {
        val themeAdapter: ArrayAdapter<CharSequence> =
            ArrayAdapter.createFromResource(this, R.array.theme_list, android.R.layout.simple_spinner_item)
        // Falls back to "default" when no theme has been saved yet.
        val themeName = AppUtils.getStringPref(this, "THEME_PREF", "default")
        val themeNamePos = themeAdapter.getPosition(themeName)

        val dialog = MaterialDialog(this)
        dialog.title(R.string.title_Theme)
        // Labels come from theme_names while stored values come from theme_list, matched by index.
        dialog.listItemsSingleChoice(res = R.array.theme_names, initialSelection = themeNamePos) { _, index, text ->
            Logger.log("index : %d, text : %s", index, text)
            if (themeNamePos != index) {
                val theme = themeAdapter.getItem(index).toString()
                AppUtils.saveStringPref(dialog.context, "THEME_PREF", theme)
                Logger.log("theme : $theme")
                getViewModel().setTheme(theme)

                // Applied immediately, after the preference and view model are updated.
                ThemeManager.instance.applyTheme(theme)
            }
        }
        dialog.positiveButton(android.R.string.ok){}
        dialog.negativeButton(android.R.string.cancel)

        dialog.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Reuses the back callback so the home arrow and system back both end in finish().
            onBackPressedCallback.handleOnBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Created enabled, so it handles every back press while this activity is started.
     */
    val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            Logger.log("onBackPressedCallback")

            finish()
        }
    }

    /**
     * A property initialiser registers the launcher during construction, before the activity is
     * started, which the Activity Result API requires.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data
    }
}
