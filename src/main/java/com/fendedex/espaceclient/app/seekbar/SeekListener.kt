package com.fendedex.espaceclient.app.seekbar

import app.seekbar.SeekParams
import com.fendedex.espaceclient.app.psv.appointment.result.filter.widget.IndicatorSeekBar

/** Follows a drag of the distance slider: each step, the touch down and the end of the thumb's move. */
interface SeekListener {
    fun onSeeking(seekParams: SeekParams)
    fun onStartTrackingTouch(seekBar: IndicatorSeekBar?)
    fun onStopCursorAnimation(value: Float?)
}
