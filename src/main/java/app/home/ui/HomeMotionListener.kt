/*
 * Keeps the carousel's page indicators and screen-view tracking in step with the carousel; only
 * transition completion is handled, reading the carousel's current index once a MotionLayout
 * transition settles.
 */
package app.home.ui

import androidx.constraintlayout.motion.widget.MotionLayout
import com.fendedex.espaceclient.app.home.home.HomeFragment2 as HomeCarouselFragment

class HomeMotionListener(private val homeFragment: HomeCarouselFragment) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Requires binding and tracker to be set, since both are non-null asserted, and
        // currentIndex to lie within carouselItems.
        homeFragment.binding!!.apply {
            indicators.setSelected(carousel.currentIndex)
            homeFragment.tracker!!.logScreenView(homeFragment.carouselItems[carousel.currentIndex].screenName)
        }
    }
}
