package com.fendedex.bottomNavigationBar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fendedex.espaceclient.R
import databinding.CentralBottomAppBarBinding

class FendeDexCentralBottomAppBarItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
	private val binding: CentralBottomAppBarBinding = CentralBottomAppBarBinding.bind(
		LayoutInflater.from(context).inflate(R.layout.malakoff_humanis_central_bottom_app_bar_item, this))

	/**
	 * Created with no values: setSelected sets the start and end values before every start(), so
	 * it is never started without them.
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

	/**
	 * Selected fades the small icon in over 200 ms, and unselected fades it out.
	 */
	override fun setSelected(selected: Boolean) {
		super.setSelected(selected)
		if (selected) {
			// Fades from the current alpha, so reversing mid-fade continues from where it stopped.
			// Nothing runs when the icon is already at the target.
			if (binding.smallIcon.alpha != 1.0f) {
				animator.pause()
				animator.setFloatValues(binding.smallIcon.alpha, 1.0f)
				animator.start()
			}
		} else {
			if (binding.smallIcon.alpha != 0.0f) {
				animator.pause()
				animator.setFloatValues(binding.smallIcon.alpha, 0.0f)
				animator.start()
				l4.c_2(binding.bigIcon, l4.b_2.l).apply { a = 500F; f = 1.5f }.c()
				l4.c_2(binding.bigIcon, l4.b_2.m).apply { a = 500F; f = 1.5f }.c()
			}
		}
	}
}
