/*
 * Keeps the tools fragment's carousel position, page indicator and screen-view analytics in step
 * with the MotionLayout each time a transition finishes. Start, progress and trigger callbacks do
 * nothing.
 */
package app.home

import androidx.constraintlayout.motion.widget.MotionLayout
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.tools.HomeToolsFragment
import com.fendedex.espaceclient.app.utils.view.HomeIndicatorView
import com.fendedex.espaceclient.databinding.HomeToolsFragmentBinding

internal class HomeToolsTransitionListener(
    private val fragment: HomeToolsFragment,
    private val binding: HomeToolsFragmentBinding,
) : MotionLayout.TransitionListener {
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        // Finishing on nextTransition means the second page (position 1), and any other finished
        // state maps back to 0, so the position is only ever 0 or 1. The indicator and the
        // analytics below both read it.
        fragment.carouselPosition = if (currentId == R.id.nextTransition) 1 else 0
        (binding.indicatorCarousel as HomeIndicatorView).setSelected(fragment.carouselPosition)
        // report the screen view of the page now shown
        if (fragment.carouselPosition == 0) {
            fragment.analyticsWrapper.logScreenView(89)
        } else {
            fragment.analyticsWrapper.logScreenView(100)
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {

    }

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {

    }

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {

    }


}
