/*
 * Navigates from the legal notice fragment through legal_notice_confidentiality_action with no
 * arguments. findNavController throws if the fragment is not hosted by a NavController.
 */
package home.compte.legalnotice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.legalnotice.HomeCompteLegalNoticeFragment

class NavigateLegalNoticeConfidentialityAction(private val fragment: HomeCompteLegalNoticeFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController()
            .navigate(ActionOnlyNavDirections(R.id.legal_notice_confidentiality_action))
    }
}
