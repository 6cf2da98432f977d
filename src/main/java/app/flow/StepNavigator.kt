/*
 * Chooses the next step from the current step and the user's choice, then navigates the fragment's
 * NavController to that step's destination with an empty Bundle.
 */
package app.flow

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.documents.Page
import com.google.gson.Gson
import com.fendedex.espaceclient.R

class StepState {

    fun navigateToStep(
        fragment: Fragment,
        currentStep: Int,
        userChoice: Int = 2,
        parameter: Page? = null
    ) {
        // Steps and user choices are numbered from 1
        val nextStep = when (currentStep) {
            // With the default choice 2, step 1 goes on to step 2, while choice 3 skips straight
            // to step 3.
            1 -> if (userChoice != 3) 2 else 3
            // From step 2, choice 1 goes back to step 1; from any other step, any choice but 1
            // leads to step 4.
            2 -> if (userChoice != 1) 3 else 1
            else -> if (userChoice != 1) 4 else 1
        }

        val navController = fragment.findNavController()
        val navigation = when (nextStep) {
            1 -> R.id.scan_envoi_action
            2 -> {
                // A page is serialized to JSON under extraPage and sent to the processing
                // destination, and the return skips the generic navigate call below.
                if (parameter != null) {
                    val json = Gson().toJson(parameter)
                    val scanProcessingBundle = Bundle().apply { putString("extraPage", json) }
                    navController.navigate(R.id.scan_processing_action, scanProcessingBundle)
                    return
                }
                R.id.demande_redirect_not_applicable_action
            }
            3 -> R.id.scan_action
            4 -> R.id.scan_review_action
            else -> return
        }
        navController.navigate(navigation, Bundle())
    }

}
