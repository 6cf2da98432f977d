/*
 * When a thumb animation ends, reports the seek bar's current progress to its indicator change
 * listener, doing nothing if no listener is set.
 */
package app.seekbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.fendedex.espaceclient.app.psv.appointment.result.filter.widget.IndicatorSeekBar

internal class ThumbAnimationListener(private val seekBar: IndicatorSeekBar) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        seekBar.onSeekIndicatorChangeListener?.run {
            seekBar.onSeekIndicatorChangeListener?.onProgressChanged(seekBar.progress)
        }
    }
}
