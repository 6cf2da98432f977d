/*
 * Draws a bottom-bar item from an inflated layout with a small icon and a big icon, and animates
 * them when the selection state changes. On each change, one shared animator fades the small icon
 * from its current alpha to fully shown or fully hidden. When the item is deselected, the big icon
 * also springs back to its normal scale.
 */
package com.fendedex.bottomNavigationBar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fendedex.espaceclient.R
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import databinding.CentralBottomAppBarBinding

class FendeDexCentralBottomAppBarItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
	internal val binding: CentralBottomAppBarBinding = CentralBottomAppBarBinding.bind(
		LayoutInflater.from(context).inflate(R.layout.malakoff_humanis_central_bottom_app_bar_item, this))

	/**
	 * Created with no values, so setSelected must call setFloatValues before each start. Each
	 * update frame writes the animated value straight into the small icon's alpha.
	 */
	private val animator: ValueAnimator = ValueAnimator.ofFloat().apply {
		this.duration = 200
		this.addUpdateListener { binding.smallIcon.alpha = it.animatedValue as Float }
		this.addListener(object : Animator.AnimatorListener {
			override fun onAnimationRepeat(animation: Animator) {}
			override fun onAnimationEnd(animation: Animator) {}
			override fun onAnimationCancel(animation: Animator) {}
			override fun onAnimationStart(animation: Animator) {}
		})
	}

	override fun setSelected(selected: Boolean) {
		super.setSelected(selected)
		if (selected) {
			// Skips the animation when the icon is already at its target, so selecting an already
			// selected item does nothing.
			if (binding.smallIcon.alpha != 1.0f) {
				animator.pause()
				// Starting from the current alpha lets a reversal mid-fade continue smoothly. For
				// example, deselecting at alpha 0.4 animates 0.4 to 0 over 200 ms rather than
				// jumping to 1 first.
				animator.setFloatValues(binding.smallIcon.alpha, 1.0f)
				animator.start()
			}
		} else {
			if (binding.smallIcon.alpha != 0.0f) {
				animator.pause()
				animator.setFloatValues(binding.smallIcon.alpha, 0.0f)
				animator.start()
				// Springs both axes back to scale 1 with a push of 500. A damping ratio above 1 is
				// overdamped, so the scale settles without oscillating.
				SpringAnimation(binding.bigIcon, DynamicAnimation.SCALE_X, 1f).apply { setStartVelocity(500F); spring.dampingRatio = 1.5f }.start()
				SpringAnimation(binding.bigIcon, DynamicAnimation.SCALE_Y, 1f).apply { setStartVelocity(500F); spring.dampingRatio = 1.5f }.start()
			}
		}
	}
}
