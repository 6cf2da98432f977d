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
     * The observer is tied to this back stack entry's lifecycle. The reset action is returned to
     * run on dispose.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = BeneficiaireObserver(beneficiaireViewModel)
        navBackStackEntry.lifecycle.addObserver(observer)
        return BeneficiaireResetAction(beneficiaireViewModel)
    }
}
