/*
 * Shows a bottom-bar item as a vertical stack of an icon and two overlapping labels that carry the
 * same text. The icon and label are read from XML attributes, with a fallback icon when none is
 * given. Selection tints the icon and swaps which label is visible; the large label is always
 * coloured with the selected colour.
 */
package com.fendedex.bottomNavigationBar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.databinding.MalakoffHumanisLabaledBottomAppBarItemBinding as ProfessionalMapBinding

class FendeDexLabeledBottomAppBarItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
	private val binding = ProfessionalMapBinding.bind(LayoutInflater.from(context).inflate(R.layout.malakoff_humanis_labaled_bottom_app_bar_item, this))
	/**
	 * Both colours are resolved once at construction, so a theme change needs a new view.
	 */
	private val selectedColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.coral_orange))
	private val unselectedColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dove_grey))

	var label: String = ""
		set(value) {
			binding.largeLabel.text = value
			binding.smallLabel.text = value
			field = value
		}

	var drawable: Drawable? = null
		set(value) {
			// mutate() gives this view its own drawable state, so the tint applied in setIcon does
			// not leak to other users of the same resource.
			field = value?.mutate()
			binding.navigationBarItemIconView.setImageDrawable(field)
		}

	init {
		orientation = VERTICAL
		gravity = Gravity.CENTER
		// Reads indices 1 and 2 of the styleable array; a missing icon falls back to
		// ic_calculette_bold, and a missing label becomes an empty string.
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FendeDexLabeledBottomAppBarItem, 0, 0)
		val icon = typedArray.getDrawable(1)
			?: ContextCompat.getDrawable(context, R.drawable.ic_calculette_bold)!!
		val label = typedArray.getString(2)
		this.label = label ?: ""
		this.drawable = icon
		binding.largeLabel.setTextColor(selectedColor)
		// Must run after drawable is assigned above, because setIcon force-unwraps it. Items
		// therefore start with the unselected tint.
		setIcon(false)
		// The typed array is recycled only after every attribute has been read.
		typedArray.recycle()
	}

	private fun setIcon(itemViewSelected: Boolean) {
		// Throws if drawable has been set to null, so callers must keep an icon assigned before
		// any selection change.
		DrawableCompat.setTintList(drawable!!, if (itemViewSelected) selectedColor else unselectedColor)
	}

	private fun setText(itemViewSelected: Boolean) {
		// INVISIBLE rather than GONE keeps both labels' space reserved, so swapping them does not
		// shift the layout.
		if (itemViewSelected) {
			binding.largeLabel.visibility = VISIBLE
			binding.smallLabel.visibility = INVISIBLE
		} else {
			binding.largeLabel.visibility = INVISIBLE
			binding.smallLabel.visibility = VISIBLE
		}
	}

	override fun setSelected(selected: Boolean) {
		super.setSelected(selected)
		setIcon(selected)
		setText(selected)
	}
}
