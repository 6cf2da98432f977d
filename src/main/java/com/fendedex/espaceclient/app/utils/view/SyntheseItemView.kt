/*
 * A row showing a label and a value, with an edit button, inflated as a single child in the
 * constructor. Styled attributes fill the label and value at creation. The setters and the
 * listener look up their views by id on every call, so they work at any time after construction.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fendedex.espaceclient.R
import layouts.ProfessionalMapBinding

class SyntheseItemView(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.synthese_item_view, this, false)
        addView(view)

        ProfessionalMapBinding.bind(view)

        // Index 0 is the label and index 1 the value; a missing attribute leaves that text view
        // unchanged.
        context.obtainStyledAttributes(attributeSet, R.styleable.SyntheseItemView, DEFAULT_STYLE_RES, 0).apply {
            getString(0)?.let {
                setItemLabel(it)
            }
            getString(1)?.let {
                setItemValue(it)
            }

        }.recycle()
    }

    fun setItemLabel(
        label: String
    ) {
        findViewById<TextView>(R.id.itemLabelTextView).text = label
    }

    fun setItemValue(
        value: String
    ) {
        findViewById<TextView>(R.id.itemValueTextView).text = value
    }

    fun setOnEditClickListener(action: () -> Unit) {
        findViewById<ImageView>(R.id.editButton).setOnClickListener { action() }
    }

    companion object {
        private const val DEFAULT_STYLE_RES = 0
    }
}
