package com.fendedex.espaceclient.app.zalreren

import android.os.Bundle
import androidx.navigation.fragment.a_2
import com.fendedex.espaceclient.R

/**
 * Navigates with the carte PDF action.
 */
internal class OpenDalnoRioAction(
    private val fragment: ZalrerenFragment
) : () -> Unit {
    override operator fun invoke() {
        val dialogDestination = a_2
            .a(fragment)
        val dialogArgs = Bundle().apply {
            // The key stays in the bundle with a null value rather than being absent.
            putInt("documentType", 1)
            putString("idRcuBeneficiaire", null)
        }
        dialogDestination.n(R.id.carte_pdf_action, dialogArgs, null)
    }
}
