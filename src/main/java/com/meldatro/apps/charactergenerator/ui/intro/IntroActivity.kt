/*
 * Shows an intro screen that closes itself with a result for its caller. After INTRO_DELAY on the
 * main looper, it sets RESULT_OK and finishes. A back press sets RESULT_CANCELED instead, and both
 * paths suppress the transition animation. resultLauncher maps a launched activity's result onto
 * the same two paths.
 */
package com.meldatro.apps.charactergenerator.ui.intro

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.meldatro.apps.charactergenerator.R
import app.logging.Logger

class IntroActivity : AppCompatActivity() {

    /**
     * Result codes other than OK and CANCELED are ignored.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
        when (result.resultCode) {
            RESULT_OK -> moveMainActivity()
            RESULT_CANCELED -> cancelIntro()
        }
    }

    fun scheduleMainActivity() {
        // 지연 후 결과를 전달하고 종료
        Handler(Looper.getMainLooper()).postDelayed({ moveMainActivity() }, INTRO_DELAY)
    }

    fun cancelIntro() {
        setResult(RESULT_CANCELED, Intent())
        // Calls super, not this class's onBackPressed, which would call cancelIntro again
        // endlessly.
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }

    fun moveMainActivity() {
        Logger.instance.log("moveMainActivity")

        val intent = Intent()
        setResult(RESULT_OK, intent)

        finish()
        overridePendingTransition(0, 0)
    }

    //백버튼 같이 그냥 끝날 경우.
    override fun onBackPressed() {
        Logger.instance.log("IntroActivity onBackPressed")
        cancelIntro()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_intro)

        scheduleMainActivity()
    }

    companion object {
        private const val INTRO_DELAY: Long = 0
    }
}
