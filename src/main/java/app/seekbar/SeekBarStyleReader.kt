/*
 * Copies styled attributes from a TypedArray, addressed by index, onto an IndicatorSeekBar. It is
 * a function object, so callers pass it the obtained array. Each value falls back to the default
 * given in its getter when the attribute is absent. The thumb colours come from a ColorStateList
 * whose internal state specs and colours are read by reflection. With no list, both colours get
 * the same default. One state gives both the same colour. Two states must be an empty (normal) set
 * and a pressed set.
 */
package app.seekbar

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import app.ui.DimensionUtils
import com.fendedex.espaceclient.app.psv.appointment.result.filter.widget.IndicatorSeekBar

internal class SeekBarStyleReader(private val seekBar: IndicatorSeekBar) : (TypedArray) -> Unit {

    override fun invoke(a: TypedArray) {
        with(seekBar) {
            // max defaults to 650 and min to 0.
            max = a.getFloat(0, 650.0f)
            min = a.getFloat(1, 0.0f)
            // Read as a float and truncated, so 12.9 becomes 12.
            progress = a.getFloat(3, 0.0f).toInt()
            a.getBoolean(4, false)
            isOnlyThumbDraggable =  a.getBoolean(2, false)
            tickCount =  a.getBoolean(5, true)
            seekBarHeight = a.getDimensionPixelSize(14, 0)
            progressHeight = a.getDimensionPixelSize(16, 0)
            progressColor = a.getColor(13, 0)
            progressDefaultColor = a.getColor(15, Color.parseColor("#FF4081"))
            mIndicatorTextSize = a.getDimensionPixelSize(9, DimensionUtils.dpToPx(14))
            indicatorDrawable = a.getDrawable(8)
            isIndicatorShowMode = a.getBoolean(6, true)

            val colorSelector = a.getColorStateList(7)
            val def = Color.parseColor("#FF4081")
            if (colorSelector == null) {
                mThumbColorFocused = def
                mThumbColorNormal = mThumbColorFocused
            } else {
                val colorSelectorClass = colorSelector.javaClass
                var stateSpecs: Array<IntArray>? = null
                var colors: IntArray? = null
                // Reads the selector's state specs and colors by reflection
                try {
                    // Both fields are matched by name over every declared field. If either is not
                    // found it stays null, and the thumb colours are then left unchanged.
                    for (selectorD in colorSelectorClass.declaredFields) {
                        selectorD.isAccessible = true
                        if ("mStateSpecs" == selectorD.name) {
                            stateSpecs = selectorD.get(colorSelector) as Array<IntArray>
                        }
                        if ("mColors" == selectorD.name) {
                            colors = selectorD.get(colorSelector) as IntArray
                        }
                    }
                } catch (e: Exception) {
                    throw RuntimeException("Something wrong happened when parseing thumb selector color.")
                }

                if (stateSpecs != null && colors != null) {
                    when (stateSpecs.size) {
                        1 -> {
                            mThumbColorFocused = colors[0]
                            mThumbColorNormal = mThumbColorFocused
                        }
                        // Example: specs [[], [state_pressed]] with colors [A, B] give normal A
                        // and focused B. A non-empty set whose first state is not pressed throws.
                        2 -> {
                            for (i in stateSpecs.indices) {
                                val set = stateSpecs[i]
                                if (set.isEmpty()) {
                                    mThumbColorNormal = colors[i]
                                } else if (set[0] == android.R.attr.state_pressed) {
                                    mThumbColorFocused = colors[i]
                                } else {
                                    throw IllegalArgumentException("the selector color file you set for the argument: isb_thumb_color is in wrong format.")
                                }
                            }
                        }
                        else -> throw IllegalArgumentException("the selector color file you set for the argument: isb_thumb_color is in wrong format.")
                    }
                }
            }

            indicatorColor = a.getInt(12, 0)
            indicatorRadius = a.getDimensionPixelSize(10, DimensionUtils.dpToPx(10))
            // The default is 10 scaled pixels at the system's scaledDensity, rounded by adding 0.5
            // before truncating. For example, 10 * 2.0 + 0.5 = 20.5 becomes 20.
            indicatorTextSize = a.getDimensionPixelSize(11,
                (10 * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt())
            mIndicatorTypeface = Typeface.DEFAULT
        }
    }
}
