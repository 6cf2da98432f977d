/*
 * Implements (Beneficiaire) -> Unit so it can be passed as the adapter's selection callback, and
 * each call reads the fragment's current viewModel.
 */
package app.demande.beneficiary

import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.app.demande.beneficiaire.DemandeBeneficiaireFragment
import app.documents.Beneficiaire
import kotlinx.coroutines.launch

/**
 * Sélection d'un bénéficiaire dans la liste : appelle le viewmodel.
 */
internal class BeneficiarySelectHandler(private val fragment: DemandeBeneficiaireFragment) : (Beneficiaire) -> Unit {
    override fun invoke(beneficiaire: Beneficiaire) {
        val viewModel = fragment.viewModel
        // The work runs in viewModelScope on the view model's own dispatcher, so it follows the
        // view model's lifetime.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.selectBeneficiaire(beneficiaire) }
    }
}
