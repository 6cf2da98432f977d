/*
 * Renders BeneficiaireGrid with two sample beneficiaries, no pending requests and do-nothing
 * callbacks, so the grid can be previewed without real data.
 */
package app.pdd.beneficiaire

import androidx.compose.runtime.Composable
import app.documents.Beneficiaire

@Composable
fun BeneficiairePreviewLambda() {
    val beneficiaries = listOf(
        Beneficiaire("", "", false, "Dupont", "Jean", true, true, "MM", "#FFFFFF", 0, "Titulaire"),
        Beneficiaire("", "", false, "Durand", "Paul", true, true, "MM", "#FFFFFF", 0, "Titulaire")
    )

    // IgnoreIntLambda and NoOpStringPairLambda fill both callback slots, so taps have no effect.
    BeneficiaireGrid(
        UIPddBeneficiaire(
            beneficiaires = beneficiaries,
            demandesEnCours = emptyList()
        ),
        IgnoreIntLambda,
        NoOpStringPairLambda
    )
}
