/*
 * Shows an integer with plus and minus buttons that step it by one. The start value comes from
 * styled attribute index 0 and defaults to 0. Each click changes selectedValue and then calls
 * updateButtons, which sets both buttons' enabled state and the displayed text. As with the other
 * views here, the binding is dropped on detach and rebuilt from child 0 on attach.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import binding.NumberSelectorBinding
import com.fendedex.espaceclient.R

class NumberSelectorView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    companion object {
        const val DEFAULT_SELECTED_VALUE = 0
    }

    /**
     * Public and writable; a value set from outside is not shown until updateButtons runs.
     */
    var selectedValue = DEFAULT_SELECTED_VALUE

    private var binding: NumberSelectorBinding? = null

    private val currentBinding get() = binding!!

    init {
        val inflater = LayoutInflater.from(context)
        val root = inflater.inflate(R.layout.number_selector_view, this, false)
        this.addView(root)
        val minusButton: ImageButton = root.findViewById(R.id.minusButtonView) ?: throw NullPointerException(
            "Missing required view with ID: ${root
                .getResources().getResourceName(R.id.minusButtonView)}")
        val plusButtonView: ImageButton = root.findViewById(R.id.plusButtonView) ?: throw NullPointerException(
            "Missing required view with ID: ${root
                .getResources().getResourceName(R.id.plusButtonView)}")
        val selectorValue: TextView = root.findViewById(R.id.selectorValue) ?: throw NullPointerException(
            "Missing required view with ID: ${root
                .getResources().getResourceName(R.id.selectorValue)}")
        binding = NumberSelectorBinding(root as ConstraintLayout, minusButton, plusButtonView, selectorValue)
        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.NumberSelectorView, 0, 0
        )
        selectedValue = typedArray.getInt(0, DEFAULT_SELECTED_VALUE)

        updateButtons()

        currentBinding.plus.setOnClickListener { selectedValue++; updateButtons() }
        currentBinding.minus.setOnClickListener { selectedValue--; updateButtons() }

        typedArray.recycle()
    }

    /**
     * Plus is enabled below 5 and minus above 2, so once the value is inside 2..5, clicks keep it
     * there. From the default 0, minus starts disabled and plus steps through 1 and 2; minus turns
     * on at 3.
     */
    fun updateButtons() {
        currentBinding.plus.isEnabled = selectedValue < 5
        currentBinding.minus.isEnabled = selectedValue > 2
        currentBinding.value.text = selectedValue.toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Until the next attach, currentBinding throws, including from updateButtons.
        binding = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached again after a detach binds its own children once more.
        if (binding == null) binding = NumberSelectorBinding.bind(getChildAt(0))
    }
}
