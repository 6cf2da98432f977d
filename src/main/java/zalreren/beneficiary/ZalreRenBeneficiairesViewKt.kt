/*
 * Renders the beneficiary selection screen from a BeneficiairesState. The route picks what to show
 * for each state: loading and ready both use the same grid view, while an error draws nothing and
 * reports its code. The view lays the beneficiaries out in two columns under a full-width title
 * and subtitle. Each tap passes its beneficiary through the suspending click continuation to the
 * selection callback.
 */
package zalreren.beneficiary

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.zalreren.views.ProgressWithMessage
import app.benefits.model.Beneficiaire

@Composable
fun ZalreRenBeneficiairesRoute(
    beneficiairesState: BeneficiairesState,
    onError: (String?) -> Unit = NoopStringHandler,
    onSelect: (Beneficiaire) -> Unit = NoopBeneficiaireHandler
) {
    Box(modifier = Modifier.fillMaxSize()) {
        when (beneficiairesState) {
            BeneficiairesState.LoadingState -> ZalreRenBeneficiairesView(
                beneficiaires = emptyList()
            )
            is BeneficiairesState.Ready -> ZalreRenBeneficiairesView(
                beneficiaires = beneficiairesState.beneficiaires,
                onSelect = { onSelect(it) }
            )
            is BeneficiairesState.Error -> {
                // This runs once per Error state, not again on each recomposition while
                // the state stays Error.
                LaunchedEffect(beneficiairesState) {
                    onError(beneficiairesState.code)
                }
            }
        }
    }
}

@Composable
fun ZalreRenBeneficiairesView(
    beneficiaires: List<Beneficiaire>,
    onSelect: suspend (Beneficiaire) -> Unit = {}
) {
    Column {
        // An empty list always shows the progress message, so a Ready state with no beneficiaries
        // looks the same as loading.
        if (beneficiaires.isEmpty()) {
            ProgressWithMessage()
        } else {
            // Two fixed columns; the two header items override this with full-line spans, and each
            // beneficiary takes one cell.
            LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                // Header rows span the whole grid width
                item(span = BeneficiaireKeyLambda) { ZalrerenComposables.titleSlot(this) }
                item(span = BeneficiaireTypeLambda) { ZalrerenComposables.subtitleSlot(this) }
                beneficiaires.forEachIndexed { index, beneficiaire ->
                    item {
                        BeneficiaireItemContent(index, beneficiaire) {
                            BeneficiaireClickContinuation(onSelect, beneficiaire)
                        }
                    }
                }
            }
        }
    }
}
