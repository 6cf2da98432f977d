package listeners

import android.animation.ValueAnimator
import app.bottombar.OffsetEdgeTreatment
import com.fendedex.bottomNavigationBar.FendeDexBottomNavigationBar
import com.google.android.material.shape.MaterialShapeDrawable

/**
 * Moves the bar's notch while the tab animation runs: the animated value becomes the edge
 * treatment's offset and the bar's background is redrawn. kind 1 is the tab-switch animation.
 */
class TabAnimationListener(private val kind: Int, private val bar: FendeDexBottomNavigationBar) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        if (kind != 1) return
        val background = bar.getChildAt(0).background as MaterialShapeDrawable
        (background.shapeAppearanceModel.bottomEdge as OffsetEdgeTreatment).yOffset =
            (animator.animatedValue as Int).toFloat()
        background.invalidateSelf()
    }
}
