/*
 * A tab-like custom view that inflates view_tab_item into itself and takes the button icon from
 * the SectionTile styleable attribute. The listNumber and cardNumber setters rewrite the button
 * text. setSelected restyles the tile: it toggles contentView visibility and changes the text
 * colour, elevation and rounded background together.
 */
package com.fendedex.espaceclient.app.psv.appointment.result.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import app.ui.DimensionUtils

import binding.TextLayoutBinding

import com.fendedex.espaceclient.R
import com.google.android.material.button.MaterialButton


class SectionTile constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without attaching it, then added in init. That works because this
     * initializer runs first, being declared above the init block.
     */
    private val binding: TextLayoutBinding =
        TextLayoutBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_tab_item, this, false)
        )

    init {
        addView(binding.root)

        // Index 0 of the SectionTile attributes is the icon, with ic_images when unset. Recycling in
        // finally returns the TypedArray even if setting the icon throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.SectionTile, 0, 0)
        try {
            (binding.messageText as MaterialButton).setIconResource(typedArray.getResourceId(0, R.drawable.ic_images))
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * This two-argument form is the one layout inflation calls, and it passes 0 as defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE)

    var listNumber: String = ""
        set(value) {
            field = value
            // The value fills the list_label format, so "3" is placed into that string.
            this@SectionTile.binding.messageText.text =
                context.getString(R.string.list_label, field)
        }

    var cardNumber: String = ""
        set(value) {
            field = value
            this@SectionTile.binding.messageText.text = context.getString(R.string.card_label)
        }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.contentView.visibility = if (selected) VISIBLE else INVISIBLE

        binding.messageText.setTextColor(
            ContextCompat.getColor(
                context,
                if (selected) R.color.white else R.color.dove_grey
            )
        )

        // Unselected tiles are lifted by 4 dp, while the selected one lies flat on its coral
        // background.
        ViewCompat.setElevation(binding.messageText, if (selected) 0f else DimensionUtils.dpToPx(4).toFloat())

        binding.messageText.setBackgroundResource(
            if (selected) R.drawable.bg_rounded_40dp_corail else R.drawable.bg_rounded_40dp_white
        )
    }

    /**
     * Set TextView drawable start icon
     */
    fun setDrawable(drawable: Int) = binding.messageText.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)

    /**
     * The click is set on messageText, so taps on the tile outside the button do not reach action.
     */
    fun setOnClickListener(action: () -> Unit) {
        binding.messageText.setOnClickListener { action() }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
