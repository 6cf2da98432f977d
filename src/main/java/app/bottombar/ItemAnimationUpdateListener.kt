/*
 * On each frame, one animated value fades and scales the owner's small icon in while it fades the
 * big icon out.
 */
package app.bottombar

import android.animation.ValueAnimator
import com.fendedex.bottomNavigationBar.FendeDexCentralBottomAppBarItem

class ItemAnimationUpdateListener(private val owner: FendeDexCentralBottomAppBarItem) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {

        val owner = this.owner
        // This assumes a float animator. At 0.25 the small icon is 25% opaque and scaled to 25%,
        // and the big icon is 75% opaque.
        val animationValue = animator.animatedValue as Float
        val binding = owner.binding

        binding.smallIcon.alpha = animationValue
        binding.smallIcon.scaleX = animationValue
        binding.smallIcon.scaleY = animationValue
        binding.bigIcon.alpha = 1 - animationValue
    }

}
