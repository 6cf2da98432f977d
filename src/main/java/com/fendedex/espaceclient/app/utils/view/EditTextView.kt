/*
 * Wraps a Material text field in a reusable input whose hint, start icon, helper text and error
 * text come from XML attributes. It validates what the user types according to one of two modes.
 * The constructor inflates edit_text_view, binds its children, reads the attributes and sets the
 * field's length limit, input type, end icon and focus tint. Callers register validity callbacks
 * through addValueListener. The binding is dropped on detach and rebuilt on attach, so the field
 * is usable only while attached.
 */
package com.fendedex.espaceclient.app.utils.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import binding.EditTextBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fendedex.espaceclient.R
import util.TextChangedWatcher
import java.util.regex.Pattern

class EditTextView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    /**
     * ADELI_OR_RPPS accepts 9 or 11 alphanumeric characters and allows up to 11 to be typed.
     * ONBOARDING accepts numeric text of at least 8 characters and allows up to 9.
     */
    enum class EditTextType {
        ADELI_OR_RPPS, ONBOARDING
    }

    /**
     * Nulled in onDetachedFromWindow and bound again in onAttachedToWindow; binding throws if it is
     * used while detached.
     */
    private var _binding: EditTextBinding? = null
    private val binding get() = _binding!!
    lateinit var type: EditTextType
    /**
     * Throws if type is not yet set, though the constructor always sets it. In ADELI_OR_RPPS,
     * "12345678A" (9 characters) passes and any 10-character string fails both alternatives. In
     * ONBOARDING, "12345678" passes and "1234567" fails. Null never passes.
     */
    private fun isValidInput(input: CharSequence?) = when (type) {
        EditTextType.ADELI_OR_RPPS -> {
            val regex = Pattern.compile("^([0-9A-Za-z]{9})$|^([0-9A-Za-z]{11})$")
            input != null && regex.matcher(input).matches()
        }

        EditTextType.ONBOARDING -> {
            input != null && input.length >= 8
        }
    }


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.edit_text_view, this, false)
        addView(view)
        val editText = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.editText)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editText))
        val editTextLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.editTextLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.editTextLayout))
        val errorMessageTextView = ViewBindings.findChildViewById<TextView>(view, R.id.errorMessageTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.errorMessageTextView))
        val helperMessageTextView = ViewBindings.findChildViewById<TextView>(view, R.id.helperMessageTextView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.helperMessageTextView))
        _binding = EditTextBinding(
            view as ConstraintLayout,
            editText,
            editTextLayout,
            errorMessageTextView,
            helperMessageTextView
        )
        // Attribute indices used: 3 is the hint, 0 the start icon, 2 the helper text, 1 the error
        // text and 4 the mode. An absent string or drawable attribute leaves the layout's own
        // value.
        val typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.EditTextView, 0, 0)

        typedArray.getString(3)?.let {
            binding.editTextLayout.hint = it
        }
        typedArray.getDrawable(0)?.let {
            binding.editTextLayout.startIconDrawable = it
        }
        typedArray.getString(2)?.let {
            binding.helperMessageTextView.text = it
        }
        typedArray.getString(1)?.let {
            binding.errorMessageTextView.text = it
        }
        val type = typedArray.getInt(4, 0)
        // Mode 0 maps to ADELI_OR_RPPS, and every other value, including unknown ones, maps to
        // ONBOARDING.
        this.type = EditTextType.ADELI_OR_RPPS.takeIf { type == 0 } ?: EditTextType.ONBOARDING
        binding.editText.apply {
            // The maximum length must agree with isValidInput: 9 for ONBOARDING and 11 otherwise.
            filters = arrayOf(InputFilter.LengthFilter(9.takeIf { this@EditTextView.type == EditTextType.ONBOARDING } ?: 11))
            binding.editTextLayout.editText?.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.editTextLayout.isEndIconVisible = false

            this.addTextChangedListener(
                TextChangedWatcher { editable ->
                    binding.editTextLayout.isEndIconVisible = !editable.isNullOrBlank()
                }
            )
            // Gaining focus tints the start icon blue; losing focus does not restore the previous
            // tint.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.editTextLayout.setStartIconTintList(
                        ContextCompat.getColorStateList(this@EditTextView.context, R.color.edit_text_blue)
                    )
                }
            }
            inputType =
                InputType.TYPE_CLASS_TEXT.takeIf { this@EditTextView.type != EditTextType.ONBOARDING }
                    ?: InputType.TYPE_CLASS_NUMBER
        }
        typedArray.recycle()
    }


    fun getEditText(): TextInputEditText = binding.editText

    fun getValue() = binding.editText.text

    /**
     * Each call adds another watcher, so registered callbacks accumulate. On every text change,
     * each callback receives whether the current text passes isValidInput.
     */
    fun addValueListener(onNextEnabledChange: (Boolean) -> Unit) {
        binding.editText.addTextChangedListener(
            TextChangedWatcher { editable ->
                onNextEnabledChange(isValidInput(editable))
            }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A view attached again after a detach binds its own children once more.
        if (_binding == null) _binding = EditTextBinding(getChildAt(0) as ConstraintLayout, findViewById(R.id.editText), findViewById(R.id.editTextLayout), findViewById(R.id.errorMessageTextView), findViewById(R.id.helperMessageTextView))
    }

    fun setText(id: String) {
        binding.editText.setText(id)
    }

    fun setSelection(i: Int) {
        binding.editText.setSelection(i)
    }

    companion object {
        /**
         * These expose the private validator and binding to code outside the class; getBindingOf
         * throws while the view is detached.
         */
        fun isValidInput(view: EditTextView, input: CharSequence?) = view.isValidInput(input)
        fun getBindingOf(view: EditTextView) = view.binding
    }
}
