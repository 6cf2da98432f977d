package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import binding.ButtonWithIconViewBinding
import com.fendedex.espaceclient.R
import androidx.viewbinding.ViewBindings

/**
 * Only the two-argument constructor exists, so the view is meant to be inflated from XML with a
 * non-null attribute set.
 */
class ButtonWithIconView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Throws once onDetachedFromWindow has cleared _binding.
     */
    private val binding: ButtonWithIconViewBinding
        get() = _binding!!

    private var _binding: ButtonWithIconViewBinding?

    init {
        // Inflating with this as root attaches the children directly, so the lookups below search
        // this view.
        LayoutInflater.from(context).inflate(R.layout.button_with_icon_view, this)
        val container = ViewBindings.findChildViewById(this, R.id.buttonWithIconContainer) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.buttonWithIconContainer))
        val iconView = ViewBindings.findChildViewById(this, R.id.iconImageView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.iconImageView))
        val labelView = ViewBindings.findChildViewById(this, R.id.labelTextView) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.labelTextView))
        _binding = ButtonWithIconViewBinding(this, container, iconView, labelView)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithIconView, 0, 0)

        // The label is set only when the attribute is given. Otherwise the text from the layout
        // stays.
        attributes.getString(2)?.let {
            setLabel(it)
        }

        // The icon defaults to ic_images and the background to btn_main.
        val iconResId = attributes.getResourceId(1, R.drawable.ic_images)
        binding.iconView.setImageResource(iconResId)

        val backgroundResId = attributes.getResourceId(0, R.drawable.btn_main)
        binding.container.background = ContextCompat.getDrawable(context, backgroundResId)

        // The text colour is read as a resource id, so it must reference a colour resource: a
        // literal colour value falls back to white. The icon colour, by contrast, is read with
        // getColor and accepts either form.
        val colorTextId = attributes.getResourceId(3, R.color.white)
        val textColor = ContextCompat.getColor(context, colorTextId)
        binding.labelView.setTextColor(textColor)

        val colorIconId = attributes.getColor(4, ContextCompat.getColor(context, R.color.white))
        binding.iconView.imageTintList = ColorStateList.valueOf(colorIconId)

        // The TypedArray is recycled only after every attribute has been read.
        attributes.recycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    private fun setLabel(label: String) {
        binding.labelView.text = label
    }
}
