package com.meldatro.apps.charactergenerator.custom.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

// Stops a non-touch (fling) nested scroll once the app bar has reached either edge.
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
        super();
    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pre-scroll hook. dy is passed as the vertical delta, so a fling that the app bar absorbs can
     * also be stopped at an edge.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                  int dx, int dy, int[] consumed, int type) {

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        stopNestedScrollIfNeeded(dy, child, target, type);
    }

    /**
     * Post-scroll hook, where dyUnconsumed is what is left over after the target has scrolled.
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                  int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type, consumed);

        stopNestedScrollIfNeeded(dyUnconsumed, child, target, type);
    }

    public final void stopNestedScrollIfNeeded(int dyUnconsumed, AppBarLayout abl, View target, int type) {
        //and only if we're flinging (type 1 = non-touch, as opposed to dragging)
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // The offset is 0 when fully expanded and -totalScrollRange when fully collapsed. With
            // a range of 300, collapsed means -300.
            int offset = getTopAndBottomOffset();

            // fully expanded while scrolling up, or fully collapsed while scrolling down
            if (dyUnconsumed < 0 && offset == 0
                    || dyUnconsumed > 0 && offset == -abl.getTotalScrollRange()) {

                // Stops the non-touch nested scroll on the target, so the fling does not keep
                // pushing against an app bar that cannot move any further.
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
