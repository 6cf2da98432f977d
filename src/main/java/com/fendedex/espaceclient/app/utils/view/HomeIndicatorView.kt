/*
 * Shows a centered horizontal row of dot indicators, one AppCompatImageView per dot, all using the
 * bg_animated_indicator drawable. The dot count is read once from the first styleable attribute,
 * and the first dot starts selected. setSelected moves the selection by setting the new dot and
 * clearing the previous one, tracked in selectedIndex.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.fendedex.espaceclient.R
import util.dp

class HomeIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val indicators = ArrayList<AppCompatImageView>()
    private var selectedIndex = 0

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.HomeIndicatorView, defStyleAttr, 0
        ).apply {
            // Defaults to 4 dots, each 12 dp square with 6 dp side margins. A size of 0 makes
            // first() below throw NoSuchElementException.
            val size = getInt(0, 4)
            orientation = HORIZONTAL
            gravity = Gravity.CENTER

            repeat(size) {
                indicators.add(
                    AppCompatImageView(context).apply {
                        layoutParams = LinearLayoutCompat.LayoutParams(12.dp, 12.dp).apply {
                            setMargins(
                                6.dp,
                                topMargin,
                                6.dp,
                                bottomMargin
                            )
                        }
                        setImageDrawable(
                            AppCompatResources.getDrawable(context, R.drawable.bg_animated_indicator)
                        )

                    }
                )
            }
            indicators.forEach {
                addView(it)
            }
            indicators.first().isSelected = true
        }
    }

    /**
     * Selects the new dot before clearing the old one, and skips the clear when the index is
     * unchanged. Example: starting from 0, setSelected(2) selects dot 2, clears dot 0 and stores
     * 2. An index outside 0 until the dot count throws IndexOutOfBoundsException.
     */
    fun setSelected(selectedIndex: Int) {
        indicators[selectedIndex].isSelected = true
        if (this.selectedIndex != selectedIndex) {
            indicators[this.selectedIndex].isSelected = false
        }
        this.selectedIndex = selectedIndex
    }

}
