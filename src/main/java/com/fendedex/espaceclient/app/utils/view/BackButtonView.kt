/*
 * Shows a back icon next to a text label. The constructor inflates the layout, checks that both
 * child views exist, wraps them in a binding, and sets the label from the first styleable
 * attribute. setBackButtonLabel can replace that label later.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.TextLayoutBinding
import com.fendedex.espaceclient.R
import androidx.viewbinding.ViewBindings

class BackButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TextLayoutBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes this view's only child.
        val view = LayoutInflater.from(context).inflate(R.layout.back_button_view, this, false)
        addView(view)
        // A missing child fails construction with an exception naming the resource, instead of
        // causing a null error later.
        val backIcon = ViewBindings.findChildViewById(view, R.id.homeCompteBackButton) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.homeCompteBackButton))
        val backLabel = ViewBindings.findChildViewById(view, R.id.homeCompteBackButtonLabel) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.homeCompteBackButtonLabel))
        binding = TextLayoutBinding(view as ConstraintLayout, backIcon, backLabel, 0)
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.BackButtonView, 0, 0)

        // The finally block recycles the TypedArray even if setting the text throws.
        try {
            // getString returns null when the attribute is not set in XML, which leaves the label
            // empty.
            binding.messageText.text = attributes.getString(0)
        } finally {
            attributes.recycle()
        }
    }

    fun setBackButtonLabel(label: String) {
        binding.messageText.text = label
    }

}
