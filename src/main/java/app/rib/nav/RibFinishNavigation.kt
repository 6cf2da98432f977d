/*
 * Reacts to edit-RIB UI states as a plain function object. Loading shows the pager fragment's
 * loader, Idle navigates to the finish screen carrying idRcuBeneficiaire, and any other state does
 * nothing.
 */
package app.rib.nav

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.rib.CompteRibViewModel
import com.fendedex.espaceclient.app.home.compte.rib.edit.EditRibPagerFragment

class RibFinishNavigation(
    private val fragment: EditRibPagerFragment
) : (CompteRibViewModel.UiState) -> Unit {
    override fun invoke(state: CompteRibViewModel.UiState) {
        if (state is CompteRibViewModel.UiState.Loading) {
            fragment.binding!!.ribLoader.visibility = View.VISIBLE
        } else if (state is CompteRibViewModel.UiState.Idle) {
            fragment.findNavController().navigate(
                R.id.editRibFinishAction, Bundle().apply {
                    // This key must match the one EditRibFinishFragmentArgs.fromBundle reads, or
                    // that call throws.
                    putString("idRcuBeneficiaire", fragment.idRcuBeneficiaire)
                }
            )
        }
    }
}
