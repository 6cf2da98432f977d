/*
 * Opens the carte PDF destination through the fragment's NavController, passing a two-entry
 * argument bundle with a null beneficiary identifier.
 */
package com.fendedex.espaceclient.app.zalreren

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.fendedex.espaceclient.R

/**
 * Navigates with the carte PDF action.
 */
internal class OpenDalnoRioAction(
    private val fragment: ZalrerenFragment
) : () -> Unit {
    override operator fun invoke() {
        val dialogDestination = NavHostFragment
            .findNavController(fragment)
        val dialogArgs = Bundle().apply {
            putInt("documentType", 1)
            putString("idRcuBeneficiaire", null)
        }
        // Passing null NavOptions keeps whatever options the action itself defines.
        dialogDestination.navigate(R.id.carte_pdf_action, dialogArgs, null)
    }
}
