/*
 * A coordinator layout behavior that moves a view to follow the anchor view during vertical nested
 * scrolling. On each pre-scroll step it reads the anchor's y in window coordinates, places the
 * child offsetY pixels above it, and clamps the result so it never goes below minY. It does not
 * mark any scroll distance as consumed.
 */
package com.fendedex.espaceclient.app.psv.appointment.detail

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.fendedex.espaceclient.R
import kotlin.math.max

class StickyTopBehavior : CoordinatorLayout.Behavior<View>() {
    private val anchorId = R.id.anchor
    private val offsetY = 45
    private val minY = 30

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val anchor = coordinatorLayout.findViewById<View>(anchorId)
        val loc = IntArray(2)
        anchor.getLocationInWindow(loc)
        val y = loc[1] - offsetY
        // Example: an anchor at window y 200 puts the child at 155, while an anchor at y 60 gives
        // 15, which is clamped to 30.
        child.y = max(minY, y).toFloat()
    }
}
