/*
 * Custom view that draws a horizontal track from min to max, its filled part up to progress,
 * steps+1 labelled ticks and a round thumb, and turns touches into an integer progress. Each touch
 * goes through moveTo, which converts x to a value, clamps it to [minimumValueReachable, max],
 * rounds it and notifies both listeners only when it changes; lifting the finger runs settle.
 * Callers set the public fields, then call setup() to clamp progress.
 */
package com.fendedex.espaceclient.app.psv.appointment.result.filter.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.psv.filter.OnSeekIndicatorChangeListener
import app.seekbar.SeekParams
import app.seekbar.ThumbAnimationListener
import app.ui.DimensionUtils
import com.fendedex.espaceclient.app.seekbar.SeekListener
import kotlin.math.roundToInt

/**
 * The distance slider of the filter sheet: a track from min to max cut in `steps` ticks, labelled
 * with their values, and a thumb that snaps to a whole value no lower than minimumValueReachable.
 */
class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * max must differ from min, since xOf and moveTo divide by their difference.
     */
    var max = 50f
    var min = 0f
    var minimumValueReachable = 0f
    /**
     * A whole value in the same units as min and max, not a pixel position; it is drawn at
     * xOf(progress).
     */
    var progress = 0
    /**
     * Number of intervals, so steps+1 ticks are drawn: 5 with 0..50 gives ticks at 0, 10, 20, 30,
     * 40 and 50. It must be positive, because each tick's value divides by it.
     */
    var steps = 5
    /** The tick labels' text size, in sp. */
    var size = 12
    var typeFace: Typeface = Typeface.DEFAULT
    var isOnlyThumbDraggable = false
    /** Whether the ticks are drawn. */
    var tickCount = true
    /**
     * Stroke width of the empty track, also used as the radius of the tick dots.
     */
    var seekBarHeight = DimensionUtils.dpToPx(4)
    var progressHeight = DimensionUtils.dpToPx(4)
    var progressColor = Color.parseColor("#FF1B2E3C")
    var progressDefaultColor = Color.parseColor("#FFD6D6D6")
    var mIndicatorTextSize = DimensionUtils.dpToPx(14)
    var indicatorDrawable: Drawable? = null
    var isIndicatorShowMode = true
    var mThumbColorFocused = Color.parseColor("#FF1B2E3C")
    var mThumbColorNormal = Color.parseColor("#FF1B2E3C")
    var indicatorColor = 0
    /**
     * Thumb radius; it also insets both track ends and sets the track's vertical centre.
     */
    var indicatorRadius = DimensionUtils.dpToPx(10)
    var indicatorTextSize = DimensionUtils.dpToPx(10)
    var mIndicatorTypeface: Typeface = Typeface.DEFAULT
    /** True once the user has moved the thumb. */
    var fromUser = false
    /**
     * The renamed setter avoids a JVM signature clash with setOnSeekIndicatorChangeListener below,
     * so outside callers go through that method.
     */
    @set:JvmName("assignOnSeekIndicatorChangeListener")
    var onSeekIndicatorChangeListener: OnSeekIndicatorChangeListener? = null
        private set
    var seekListener: SeekListener? = null

    /**
     * Resolved from a colour resource in setTickColor, and used for both the tick dots and the
     * labels.
     */
    private var tickColor = Color.GRAY
    /**
     * Picks the focused thumb colour while a finger is down.
     */
    private var pressed = false
    /**
     * One paint shared by every draw call; onDraw sets the stroke, colour and text size before
     * each use.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setOnSeekIndicatorChangeListener(listener: OnSeekIndicatorChangeListener) {
        onSeekIndicatorChangeListener = listener
    }

    fun setTickColor(colorRes: Int) {
        tickColor = ContextCompat.getColor(context, colorRes)
    }

    /** Applies the values set by the caller: the progress is brought back into [minimumValueReachable, max]. */
    fun setup() {
        // coerceIn throws if minimumValueReachable, truncated to Int, is above max. For example,
        // progress 60 with max 50 becomes 50.
        progress = progress.coerceIn(minimumValueReachable.toInt(), max.toInt())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The thumb's diameter on top, plus room for the labels under it, with size+12 converted
        // as dp.
        val height = indicatorRadius * 2 + DimensionUtils.dpToPx(size + 12)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    private val trackStart get() = paddingLeft + indicatorRadius.toFloat()
    private val trackEnd get() = width - paddingRight - indicatorRadius.toFloat()
    /**
     * Linear map: with min 0, max 50, trackStart 20 and trackEnd 220, the value 25 lands at x 120.
     */
    private fun xOf(value: Float) = trackStart + (value - min) / (max - min) * (trackEnd - trackStart)

    override fun onDraw(canvas: Canvas) {
        // The vertical centre equals the thumb radius, so the thumb touches the top edge; each
        // label's baseline sits one text size below the thumb's bottom.
        val cy = indicatorRadius.toFloat()
        paint.strokeWidth = seekBarHeight.toFloat()
        paint.color = progressDefaultColor
        canvas.drawLine(trackStart, cy, trackEnd, cy, paint)
        paint.strokeWidth = progressHeight.toFloat()
        paint.color = progressColor
        canvas.drawLine(trackStart, cy, xOf(progress.toFloat()), cy, paint)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = typeFace
        paint.textSize = size * resources.displayMetrics.scaledDensity
        for (i in 0..steps) {
            // Ticks are spread evenly over min..max, not over minimumValueReachable..max, and
            // their labels are rounded to whole numbers.
            val value = min + (max - min) * i / steps
            val x = xOf(value)
            paint.color = tickColor
            if (tickCount) canvas.drawCircle(x, cy, seekBarHeight.toFloat(), paint)
            canvas.drawText(value.roundToInt().toString(), x, cy * 2 + paint.textSize, paint)
        }
        paint.color = if (pressed) mThumbColorFocused else mThumbColorNormal
        // Drawn last, so the thumb covers the track and the tick under it.
        canvas.drawCircle(xOf(progress.toFloat()), cy, indicatorRadius.toFloat(), paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A touch further than two radii from the thumb's centre is refused; returning
                // false means no later MOVE or UP of that gesture arrives here.
                if (isOnlyThumbDraggable && Math.abs(event.x - xOf(progress.toFloat())) > indicatorRadius * 2) return false
                pressed = true
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                seekListener?.onStartTrackingTouch(this)
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pressed = false
                settle()
            }
        }
        // Returning true keeps the MOVE and UP events of an accepted gesture coming to this view.
        return true
    }

    private fun moveTo(x: Float) {
        // Inverse of xOf, clamped and then rounded: on the track above, x 120 gives 25, while x 10
        // gives -2.5, which is clamped up to minimumValueReachable.
        val value = (min + (x - trackStart) / (trackEnd - trackStart) * (max - min))
            .coerceIn(minimumValueReachable, max).roundToInt()
        // Listeners fire only when the whole value changes, so small moves within one value report
        // nothing.
        if (value != progress) {
            progress = value
            fromUser = true
            onSeekIndicatorChangeListener?.onValueChanged(value.toFloat())
            seekListener?.onSeeking(SeekParams(progress = value, progressFloat = value.toFloat(), fromUser = true, thumbPosition = x.roundToInt()))
        }
        // Redraws even without a change, so the pressed thumb colour shows from the first touch.
        invalidate()
    }

    /** Lets the thumb come to rest, then reports the final value. */
    private fun settle() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 150
            // Each frame only redraws; progress does not change during the animation.
            addUpdateListener { invalidate() }
            addListener(ThumbAnimationListener(this@IndicatorSeekBar))
            start()
        }
        // Called right after start(), so the final value is reported without waiting for the 150
        // ms animation.
        seekListener?.onStopCursorAnimation(progress.toFloat())
    }
}
