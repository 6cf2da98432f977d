/*
 * Draws PDDHomeScreen with these bindings: beneficiary clicks pop the fragment's back stack,
 * radiation clicks launch login, and sheet visibility is read from loginAlreadyDone.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.Composable

class LoginAlreadyDoneContent(
    val fragment: PDDFragment,
) {
    @Composable
    operator fun invoke() {
        PDDHomeScreen(
            onBeneficiaireClick = PopBackStackAction(fragment),
            onRadiationClick = FragmentActionCallback(fragment),
            sheetVisible = fragment.loginAlreadyDone.value,
        )
    }
}
