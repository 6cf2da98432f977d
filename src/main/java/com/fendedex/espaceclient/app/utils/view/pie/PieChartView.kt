/*
 * Draws the slices of a PieChart as coloured arcs of a ring sized to the view. setPieChart stores
 * the chart and sets progress, the fraction from 0 to 1 by which onDraw scales every arc, then
 * triggers a redraw.
 */
package com.fendedex.espaceclient.app.utils.view.pie

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.chart.PieChart

/**
 * Draws a laid-out PieChart as a ring: each slice's arc in its colour, starting at
 * sliceStartPoint degrees. With launchAnim the ring sweeps in.
 */
class PieChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()
    private var pieChart: PieChart? = null
    private var progress = 1f

    /** The sweep in percent, as an animator of Int values sets it. */
    var animatedProgress: Int
        get() = (progress * 100).toInt()
        set(value) { progress = value / 100f }

    fun setPieChart(pieChart: PieChart) {
        this.pieChart = pieChart
        if (pieChart.launchAnim) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                // With launchAnim, progress runs from 0 to 1 over 600 ms and every frame redraws
                // the ring.
                duration = 600
                addUpdateListener { progress = it.animatedValue as Float; invalidate() }
            }.start()
        } else {
            progress = 1f
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val chart = pieChart ?: return
        // The stroke is a sixth of the shorter side and the oval is inset by half a stroke so the
        // line stays inside the view: 300 by 240 gives 40 and bounds 20,20,280,220.
        val stroke = minOf(width, height) / 6f
        paint.strokeWidth = stroke
        bounds.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        val start = chart.sliceStartPoint ?: 0f
        // Slices without an arc are skipped. An arc from 90 to 180 at progress 0.5 starts 45
        // degrees past the start point and sweeps 45.
        chart.slices.forEach { slice ->
            val arc = slice.arc ?: return@forEach
            paint.color = ContextCompat.getColor(context, slice.color)
            canvas.drawArc(bounds, start + arc.a * progress, (arc.b - arc.a) * progress, false, paint)
        }
    }
}
