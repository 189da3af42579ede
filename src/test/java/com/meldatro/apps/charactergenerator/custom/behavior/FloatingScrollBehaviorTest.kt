/*
 * Checks that FloatingScrollBehavior, set on a FloatingActionButton inside a CoordinatorLayout,
 * hides the button on a downward nested scroll and shows it again on an upward one. The test calls
 * the coordinator's nested-scroll entry points directly, with a plain View as the scrolling child,
 * so no real list or touch events are needed.
 */
package com.meldatro.apps.charactergenerator.custom.behavior

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.meldatro.apps.charactergenerator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FloatingScrollBehaviorTest {

    @Test
    fun buttonHiddenByScrollingDownShowsAgainWhenScrollingUp() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Set on the not yet created activity so the theme is in place when setup runs onCreate;
        // the FloatingActionButton built from this context reads Material theme attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val coordinator = CoordinatorLayout(activity)
        val button = FloatingActionButton(activity)
        val list = View(activity)
        coordinator.addView(list)
        coordinator.addView(button, CoordinatorLayout.LayoutParams(100, 100).apply { behavior = FloatingScrollBehavior() })
        activity.setContentView(coordinator)

        val vertical = ViewCompat.SCROLL_AXIS_VERTICAL
        // Must return true, or the coordinator would not pass the following scroll events to the
        // behavior.
        assertTrue(coordinator.onStartNestedScroll(list, list, vertical, ViewCompat.TYPE_TOUCH))
        // A dyConsumed of 20 is a downward scroll of 20 pixels.
        coordinator.onNestedScroll(list, 0, 20, 0, 0, ViewCompat.TYPE_TOUCH)
        coordinator.onStopNestedScroll(list, ViewCompat.TYPE_TOUCH)
        // Gives the hide animation a second of main-looper time; after it the button must not be
        // VISIBLE, and both GONE and INVISIBLE pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(button.visibility != View.VISIBLE)

        assertTrue(coordinator.onStartNestedScroll(list, list, vertical, ViewCompat.TYPE_TOUCH))
        // A dyConsumed of -20 is an upward scroll; this pass has no onStopNestedScroll, so the
        // button is expected to show from the scroll event alone.
        coordinator.onNestedScroll(list, 0, -20, 0, 0, ViewCompat.TYPE_TOUCH)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, button.visibility)
    }
}
