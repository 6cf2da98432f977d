package app.listeners

import android.view.View
import binding.FocusableFieldBinding

/** Shared focus listener: [index] selects which action runs for [target]. */
class FocusDispatcher(val index: Int, val target: Any) : View.OnFocusChangeListener {
    /**
     * Runs on both focus gain and focus loss.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (index) {
            0 -> {
                val controller = target as InputFieldController
                // The state is recomputed on every focus change, whichever way focus moved.
                controller.updateState(controller.computeState())
            }
            else -> {
                val fieldBinding = target as FocusableFieldBinding
                // Drop the field's compound drawables once it gains focus
                if (hasFocus) {
                    // Losing focus never puts the drawables back.
                    fieldBinding.input.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

}
