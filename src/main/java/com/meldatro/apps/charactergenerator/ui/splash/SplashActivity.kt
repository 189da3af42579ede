/*
 * Serves as the launch screen, which either closes at once or moves on to MainActivity, sometimes
 * after an app-open ad. onCreate applies settings, registers the process lifecycle observer and
 * reads any notification payload from the launch intent. It then hands off to decideNextScreen,
 * which checks the remove_ads preference. With ads enabled, showOpenAd asks BaseApplication for an
 * ad and navigates either when the ad completes or at once if none was shown; otherwise
 * navigateToMain runs directly. notificationData is set in onCreate and read by navigateToMain, so
 * it must be filled before any navigation path runs.
 */
package com.meldatro.apps.charactergenerator.ui.splash

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import com.meldatro.apps.charactergenerator.application.BaseApplication
import com.meldatro.apps.charactergenerator.data.NotificationData
import com.meldatro.apps.charactergenerator.room.database.DatabaseManager
import com.meldatro.apps.charactergenerator.ui.main.MainActivity
import common.utils.AppUtils
import app.storage.TimestampDao
import app.logging.Logger
import observer.AppLifecycleObserver
import app.settings.AppSettings

class SplashActivity : AppCompatActivity() {

    /*** [PushNotification]*/
    var notificationData: NotificationData? = null
    var launchIntent: Intent? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppSettings.applyTo(this)
        // Observes the whole process lifecycle rather than this activity's, so the observer keeps
        // receiving events after the splash screen finishes.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver)

        // Finish right away when started with the "exit" extra set to true
        launchIntent = intent
        // A missing extra leaves this null, which navigateToMain treats as having no push payload.
        notificationData = launchIntent?.getParcelableExtra("notification")
        if (launchIntent != null && launchIntent?.extras != null) {
            // The extra must both exist and be true; an intent carrying exit=false falls through
            // to decideNextScreen.
            if (launchIntent?.extras!!.containsKey("exit") == true && launchIntent?.getBooleanExtra(
                    "exit",
                    false
                ) == true
            ) {
                // Returning after finish() stops decideNextScreen from starting an ad or
                // MainActivity from a finishing activity.
                finish()
                return
            }
        }
        decideNextScreen()
    }

    private fun decideNextScreen() {
        // The database manager and the DAO may each be null; the timestamp is only logged and has
        // no effect on which screen follows.
        val timestampDao: TimestampDao? = DatabaseManager.getInstance(this)?.getTimestampDao()
        val dateTime = timestampDao?.getCurrentTime()

        Logger.writer.info("dateTime : " + dateTime)

        // A missing preference defaults to false, so ads are shown unless remove_ads was stored as
        // true.
        val removeAds = AppUtils.getBooleanPref(this, "remove_ads", false)

        if (!removeAds) {
            this.showOpenAd()
        } else {
            this.navigateToMain()
        }

    }

    private fun navigateToMain() {
        val myIntent = Intent(this, MainActivity::class.java)

        // [PushNotification] 푸시 알림 데이터를 MainActivity로 전달하는 로직
        if (null != notificationData) {
            myIntent.putExtra("notification", notificationData as Parcelable?)
            // CLEAR_TOP is set only when a notification is forwarded: if MainActivity is already
            // in the task, the activities above it are closed.
            myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(myIntent)

        // Passing 0,0 both before and after finish() suppresses the enter and exit animations.
        overridePendingTransition(0, 0)
        finish()
        overridePendingTransition(0, 0)
    }

    /*** [AD] */
    fun showOpenAd() {
        Logger.writer.info("showOpenAd")
        // as? yields null instead of throwing when the application is not a BaseApplication, and
        // in that case the ad is skipped.
        val myApplication = application as? BaseApplication
        if (myApplication == null) {
            Logger.writer.warn("Failed to cast application to MyApplication.")
            this.navigateToMain()
            return
        }

        // Show the ad (if available).
        val adShown = myApplication.showAd(this, object : BaseApplication.AdCompleteListener {
            override fun onShowAdComplete() {
                // Handle the completion of the ad.
                Logger.writer.warn("onShowAdComplete")
                onAdDismissed(this@SplashActivity)
            }
        })
        if (!adShown) {
            Logger.writer.warn("!showAdCount")
            this.navigateToMain()
        }
    }

    // 광고 닫힘 콜백
    private fun onAdDismissed(activity: SplashActivity) {
        // Navigates through the activity passed in, which here is this same SplashActivity.
        activity.navigateToMain()
    }


    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleAdResult(result) }

    private fun handleAdResult(result: ActivityResult) {

        // RESULT_OK moves on to MainActivity, RESULT_CANCELED closes the splash screen, and any
        // other code does nothing.
        when (result.resultCode) {
            RESULT_OK -> {
                navigateToMain()
            }

            RESULT_CANCELED -> {
                this@SplashActivity.finish()
            }
        }

    }
}
