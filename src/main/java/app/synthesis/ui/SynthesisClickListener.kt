package app.synthesis.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment

class SynthesisClickListener(fragment: SynthesisFragment, actionCode: Int) : View.OnClickListener {
    private val fragment: SynthesisFragment
    private val actionCode: Int
    /**
     * Creates the handler for user interaction with the synthesis view.
     *
     * @param fragment
     * Synthesis fragment
     * @param actionCode
     * Identifier of the triggered action
     */
    init {
        this.fragment = fragment
        this.actionCode = actionCode
    }

    override fun onClick(view: View?) {
        when (actionCode) {
            // Code 0 navigates up. Any other code, not one specific value, advances the tutorial.
            BUTTON_BACK -> NavHostFragment.findNavController(fragment).navigateUp()
            else -> SynthesisFragment.advanceTutorial(fragment)
        }
    }

    companion object {
        /**
         * Button code for navigating back
         */
        private val BUTTON_BACK: Int = 0
    }
}
