package app.bottombar

import android.animation.ValueAnimator
import com.fendedex.bottomNavigationBar.FendeDexCentralBottomAppBarItem

class ItemAnimationUpdateListener(private val owner: FendeDexCentralBottomAppBarItem) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {

        val owner = this.owner
        // The cast throws unless the animator yields Floats; at 0 only the inactive view shows, at
        // 1 only the full-size active view.
        val animationValue = animator.animatedValue as Float
        val binding = owner.binding

        binding.activeView.alpha = animationValue
        binding.activeView.scaleX = animationValue
        binding.activeView.scaleY = animationValue
        binding.inactiveView.alpha = 1 - animationValue
    }

}
