/*
 * A framed button that shows a universe image and an optional prevoyance group. The image comes
 * from styleable index 0 and falls back to a default drawable when the attribute is absent. The
 * group starts hidden until showPrevoyance is set.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import binding.CoordinateLayout
import com.fendedex.espaceclient.R

class UniverseButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    private val binding: CoordinateLayout

    /**
     * Setting false uses GONE, so the hidden group takes no layout space.
     */
    var showPrevoyance: Boolean
        get() = binding.prevoyanceGroup.isVisible
        set(value) {
            binding.prevoyanceGroup.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        binding = CoordinateLayout.inflate(LayoutInflater.from(context), this, false)

        addView(binding.root)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.UniverseButtonView, 0, 0)
        // The finally block recycles the TypedArray even if the lookup throws.
        val imageRes = try {
            typedArray.getResourceId(
                0,
                R.drawable.ic_malakoff_logo_no_baseline
            )
        } finally {
            typedArray.recycle()
        }
        binding.universeImage.setImageResource(imageRes)

        showPrevoyance = false

    }
}
