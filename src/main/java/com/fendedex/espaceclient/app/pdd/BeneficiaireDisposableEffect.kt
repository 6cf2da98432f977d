package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel

class BeneficiaireDisposableEffect(
    private val navBackStackEntry: NavBackStackEntry,
    private val beneficiaireViewModel: BeneficiaireViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The observer is tied to this back stack entry's lifecycle. On dispose the observer is removed
     * and the reset action runs.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = BeneficiaireObserver(beneficiaireViewModel)
        navBackStackEntry.lifecycle.addObserver(observer)
        val resetAction = BeneficiaireResetAction(beneficiaireViewModel)
        return scope.onDispose {
            navBackStackEntry.lifecycle.removeObserver(observer)
            resetAction.dispose()
        }
    }
}
