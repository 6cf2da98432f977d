package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel

class ChoixSituationDisposableEffect(
    private val navBackStackEntry: NavBackStackEntry,
    private val choixSituationViewModel: ChoixSituationViewModel,
    private val beneficiaireId: String
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The observer gets the beneficiary id and follows this entry's lifecycle. On dispose the observer
     * is removed and the reset action runs.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ChoixSituationObserver(
            choixSituationViewModel,
            beneficiaireId
        )
        navBackStackEntry.lifecycle.addObserver(observer)
        val resetAction = ChoixSituationResetAction(choixSituationViewModel)
        return scope.onDispose {
            navBackStackEntry.lifecycle.removeObserver(observer)
            resetAction.dispose()
        }
    }
}
