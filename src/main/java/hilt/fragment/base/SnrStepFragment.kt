/*
 * Base class for the steps of the SNR request flow. Each subclass supplies its step number and
 * gets a lazily created navigator from the request router. On resume it reports an analytics
 * screen view for its step.
 */
package hilt.fragment.base

import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import app.documents.DemandeStep
import app.dispatch.EnumMatchers
import util.TextChangedWatcher

abstract class SnrStepFragment : HiltFragmentBase() {

    override val currentStep = DemandeStep.STEP_SNR
    abstract val step: Int

    /**
     * by lazy gives one navigator per fragment instance, created on first access.
     */
    val navigator by lazy {
        demandeRouter.createNavigator()
    }

    companion object {
        /**
         * Lets subclasses keep bt enabled only while this field's text is non-empty.
         */
        internal fun TextInputEditText.bindEnabledOnTextChange(bt: Button) {
            addTextChangedListener(TextChangedWatcher {
                bt.isEnabled = it.toString().isNotEmpty()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        val currentStepIndex = step
        val analytics = analyticsWrapper
        // Analytics screen id sent for each step
        val screenId = when (EnumMatchers.ordinal(currentStepIndex)) {
            0 -> 61
            1 -> 64
            2 -> 65
            3 -> 67
            4 -> 68
            5 -> 66
            6 -> 69
            else -> return
        }
        analytics.logScreenView(screenId)
    }
}
