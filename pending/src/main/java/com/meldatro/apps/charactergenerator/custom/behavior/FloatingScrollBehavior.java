package com.meldatro.apps.charactergenerator.custom.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingScrollBehavior extends FloatingActionButton.Behavior {
    public FloatingScrollBehavior() {
        super();
    }

    public FloatingScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Claims every vertical nested scroll so that s() keeps receiving deltas to hide or show the
     * button. Other axes are left to the default behavior.
     */
    @Override
    public boolean A(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        return shouldSkipScroll(coordinatorLayout, (FloatingActionButton) child, directTargetChild, target, axes, type);
    }

    public boolean shouldSkipScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton button,
                                    View directTargetChild, View target, int axes, int type) {
        // axes 2 = vertical scrolling, which is always accepted
        if (axes == 2) {
            return true;
        } else {
            return super.A(coordinatorLayout, button, directTargetChild, target, axes, type);
        }
    }

    /**
     * Only delegates. It is kept so that h() can route through the FloatingActionButton-typed
     * overload.
     */
    @Override
    public boolean H(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return super.H(parent, child, dependency);
    }

    /**
     * Casts to FloatingActionButton, so this behavior must only be attached to one, or the cast
     * throws ClassCastException.
     */
    @Override
    public boolean h(CoordinatorLayout parent, View child, View dependency) {
        return H(parent, (FloatingActionButton) child, dependency);
    }

    /**
     * Same cast rule as h(): the child must be a FloatingActionButton.
     */
    @Override
    public void s(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        checkScrollDelta(coordinatorLayout, (FloatingActionButton) child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    // Hides the button when scrolling down and shows it again when scrolling up
    public void checkScrollDelta(CoordinatorLayout coordinatorLayout, FloatingActionButton button, View target,
                                 int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // The default handling runs first, and the visibility change is applied after it.
        super.s(coordinatorLayout, button, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // The 5-pixel dead band in either direction stops small jitters from toggling the button.
        // A delta between -5 and 5 leaves it as it is.
        if (dyConsumed > 5) {
            button.hide();
        } else if (dyConsumed < -5) {
            button.show();
        }
    }
}
