/*
 * Previews the beneficiaries view when it is given no beneficiaries at all.
 */
package zalreren.beneficiary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun EmptyBeneficiairesPreview() {
    ZalreRenBeneficiairesView(
        beneficiaires = listOf()
    )
}
