/*
 * Builds the profile screen's account state from the beneficiary and insured-person records for
 * the current universe request. It sends a profile-page action in the view model scope without
 * waiting, resets the state to empty, loads both records, then publishes one LoadedState.
 */
package com.fendedex.espaceclient.app.home.compte

import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.R
import app.account.UiAccount
import app.documents.Beneficiaire
import com.fendedex.espaceclient.model.compte.InformationsAssures
import parcours.ParcoursType
import kotlinx.coroutines.launch

internal class FetchUserInfoCoroutine(private val viewModel: HomeCompteViewModel) {
    suspend operator fun invoke() = viewModel.run {
        // This is launched separately, so the loading below does not wait for the action to be
        // sent.
        viewModelScope.launch {
            sendAction(screen = ParcoursType.PAGE_PROFIL, action = null)
        }

        // The state is reset before the repository calls, so any earlier LoadedState is replaced
        // while they run.
        compteState.value = HomeCompteViewModel.CompteState.EmptyState

        val site = universeRepository.getUniverseRequest()
        val beneficiaire: Beneficiaire? = beneficiaireRepository.getBeneficiaireByIdRcu(site, idRcuBeneficiaire)
        val infosAssures: InformationsAssures = infosAssures.getInformations(site, idRcuBeneficiaire)

        // Separator is only added once some text is already present
        var ribsText = ""
        // map is used only for its side effect. Two IBANs A and B give "A\nB", and no RIBs give an
        // empty string.
        infosAssures.ribs.map { rib ->
            if (ribsText.isNotEmpty()) {
                ribsText += "\n"
            }
            ribsText += rib.iban
        }

        // A missing beneficiary falls back to empty strings and black. The second color inserts 32
        // after '#', so #FF0000 becomes #32FF0000.
        compteState.value = HomeCompteViewModel.CompteState.LoadedState(
            UiAccount(
                beneficiaire?.let { "${it.prenom} ${it.nom}" } ?: "",
                beneficiaire?.codeColor ?: "#000000",
                beneficiaire?.nom ?: "",
                beneficiaire?.codeColor?.replace("#", "#32") ?: "#000000",
                beneficiaire?.typeBeneficiaire ?: "",
                listOf(infosAssures.telephone.formatedPhoneNumber, infosAssures.email, infosAssures.infoAssuresAdresse.value).filter {
                    // Empty parts are dropped, so an empty email gives "phone, address" with no
                    // stray comma.
                    it.isNotEmpty()
                }.joinToString(", "),
                infosAssures.telephone,
                infosAssures.email,
                infosAssures.infoAssuresAdresse.value,
                infosAssures.infoAssuresAdresse.status,
                R.string.home_compte_rib_other.takeIf { !(beneficiaire?.isAssurePrincipal ?: false) }
                    ?: R.string.home_compte_rib.takeIf { infosAssures.ribs.size > 1 }
                    ?: R.string.home_compte_rib_one,
                ribsText.takeIf { it.isNotEmpty() }
                    ?: "Ajouter mon rib".takeIf {
                        // A missing beneficiary counts as not principal, so an empty RIB list
                        // shows "Ajouter son rib".
                        beneficiaire?.isAssurePrincipal ?: false
                    } ?: "Ajouter son rib",
                beneficiaire = beneficiaire ?: Beneficiaire("", ""),
                assurePrincipal = beneficiaire?.isAssurePrincipal ?: false,
                isNoemieActivated = infosAssures.statusNoemie == InformationsAssures.NoemieStatus.ACTIVE,
                isRibEmpty = infosAssures.ribs.isEmpty(),
            )
        )
    }
}
