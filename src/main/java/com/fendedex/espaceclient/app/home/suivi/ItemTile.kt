/*
 * A tab tile: a ConstraintLayout that inflates its button and anchor into itself, takes its first
 * text from XML attributes and restyles itself whenever its selected state changes. A selected
 * tile shows the anchor with white text, the corail background and no elevation. An unselected
 * tile hides the anchor and uses grey text on white with 4dp elevation. Clicks go to the inner
 * button, not to the tile itself.
 */
package com.fendedex.espaceclient.app.home.suivi

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import binding.SectionTabItemBinding
import com.fendedex.espaceclient.R
import app.home.suivi.ActionClickListener
import app.ui.DimensionUtils

class ItemTile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_INDEX
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated views become children of this tile.
     */
    private val binding = SectionTabItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ItemTile,
            DEFAULT_INDEX, DEFAULT_INDEX
        )
        // A missing attribute yields null, which leaves the button without text. recycle sits in
        // finally so the TypedArray is released even if reading throws.
        try {
            binding.tabButton.text = a.getString(1)
        } finally {
            a.recycle()
        }
    }

    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        // INVISIBLE rather than GONE keeps the anchor's space, so the tile keeps its size when
        // selection changes.
        binding.anchor.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        binding.tabButton.setTextColor(
            ContextCompat.getColor(context,
                if (isSelected) R.color.white else R.color.dove_grey
            )
        )
        ViewCompat.setElevation(binding.tabButton,
            if (isSelected) DEFAULT_INDEX.toFloat() else DimensionUtils.dpToPx(4).toFloat()
        )
        binding.tabButton.setBackgroundResource(
            if (isSelected) R.drawable.bg_rounded_40dp_corail else R.drawable.bg_rounded_40dp_white
        )
    }

    /**
     * Resets the text to grey even on a selected tile, and it stays grey until setSelected runs
     * again.
     */
    fun setTitle(title: String) {
        binding.tabButton.text = title
        binding.tabButton.setSingleLine(true)
        binding.tabButton.ellipsize = TextUtils.TruncateAt.END
        binding.tabButton.setTextColor(
            ContextCompat.getColor(context,
                R.color.dove_grey
            )
        )

    }

    /**
     * This overload takes a lambda and binds it to tabButton; the tile's own View click handling
     * is left as it is.
     */
    fun setOnClickListener(action: () -> Unit) {
        binding.tabButton.setOnClickListener(ActionClickListener(action, 0))
    }

    companion object {
        /**
         * Used as defStyleAttr, as both style arguments when reading attributes, and as the
         * elevation of a selected tile.
         */
        const val DEFAULT_INDEX = 0
    }

}
