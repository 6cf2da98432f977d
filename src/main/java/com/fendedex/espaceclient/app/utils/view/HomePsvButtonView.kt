/*
 * Inflates a card layout into this CardView and fills its title, text colour, background and icon
 * from XML attributes. The init block builds the binding by hand from the inflated root, then
 * reads the styled attributes through it. onDetachedFromWindow drops the binding and
 * onAttachedToWindow rebuilds it from the first child, so setClickListener works only while a
 * binding is held.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import binding.HomePsvCardBinding
import com.fendedex.espaceclient.R

class HomePsvButtonView(context: Context, set: AttributeSet?) : CardView(context, set, 0) {

    private var binding: HomePsvCardBinding? = null
    /**
     * Throws while onDetachedFromWindow has cleared binding (onAttachedToWindow binds it again), so
     * setClickListener must only be called while attached.
     */
    private val currentBinding: HomePsvCardBinding get() = binding!!

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes
        // child 0, which onAttachedToWindow later binds again.
        val root = inflater.inflate(R.layout.home_psv_card_view, this, false)
        this.addView(root)
        val cardLayout: ConstraintLayout = root as ConstraintLayout
        val title: TextView = root.findViewById(R.id.homeCardTitle) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.homeCardTitle)}")
        val icon: ImageView = root.findViewById(R.id.icon_view) ?: throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(R.id.icon_view)}")
        binding = HomePsvCardBinding(icon, title, cardLayout, cardLayout)
       
        // Load attributes
        val typedArray = context.theme.obtainStyledAttributes(set, R.styleable.HomePsvButtonView, 0, 0)
        try {
            val titleValue = typedArray.getString(3)
            // Index 0 (the background) is mandatory: without it construction fails with
            // IllegalArgumentException, and the finally block still recycles the array. Index 1
            // falls back to ic_images, index 2 falls back to big_stone_blue, and a missing title
            // at index 3 leaves the text null.
            if (!typedArray.hasValue(0)) throw IllegalArgumentException("Attribute not defined in set.")
            val backgroundDrawable = typedArray.getDrawable(0)!!
            val iconName = typedArray.getResourceId(1, R.drawable.ic_images)
            val color = typedArray.getColor(2, ContextCompat.getColor(context, R.color.big_stone_blue))

            with(currentBinding) {
                title.text = titleValue
                title.setTextColor(color)
                cardLayout.background = backgroundDrawable
                icon.setImageResource(iconName)
            }
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropped on detach and rebuilt in onAttachedToWindow.
        binding = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached again after a detach binds its own children once more.
        if (binding == null) binding = HomePsvCardBinding.bind(getChildAt(0))
    }

    fun setClickListener(listener: OnClickListener) {
        currentBinding.cardLayout.setOnClickListener(listener)
    }

}
