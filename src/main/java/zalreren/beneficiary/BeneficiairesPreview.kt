/*
 * Previews the beneficiaries view with two sample entries sharing id "0": one is the main insured
 * person and one is not.
 */
package zalreren.beneficiary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.benefits.model.Beneficiaire

@Preview
@Composable
fun BeneficiairesPreview() {
    ZalreRenBeneficiairesView(
        beneficiaires = listOf(
            Beneficiaire("0", "Marc", true),
            Beneficiaire("0", "Bruno", false),
        )
    )
}
