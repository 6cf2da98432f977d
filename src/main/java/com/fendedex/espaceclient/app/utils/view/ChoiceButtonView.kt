/*
 * A LinearLayout with an icon and a label, both taken from styleable attributes when the view is
 * built. The ic_images drawable serves as the "no icon" marker: when the resolved icon equals it,
 * or is null, the icon view is hidden instead of being drawn.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fendedex.espaceclient.R

class ChoiceButtonView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    init {
        // Inflated straight into this view, so findViewById in the setters finds the children.
        LayoutInflater.from(context).inflate(R.layout.choice_button_view, this, true)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ChoiceButtonView, 0, 0)
        val label = attributes.getString(1)
        if (label != null) {
            setLabel(label)
        }
        // An unset icon attribute resolves to ic_images and therefore hides the icon.
        setDrawableOrHide(attributes.getResourceId(0, R.drawable.ic_images))
        attributes.recycle()
    }

    /**
     * Looks the TextView up again on every call instead of caching it.
     */
    fun setLabel(label: String) {
        val labelTextView: TextView = findViewById(R.id.labelTextView)
        labelTextView.text = label
    }

    /**
     * Passing null or ic_images hides the icon. Any other id is shown.
     */
    fun setDrawableOrHide(drawableResourceId: Int?) {
        val drawableLabelView: ImageView = findViewById(R.id.iconImageView)
        if (drawableResourceId != null && drawableResourceId != R.drawable.ic_images) {
            drawableLabelView.setImageResource(drawableResourceId)
        } else {
            drawableLabelView.visibility = View.GONE
        }
    }
}
