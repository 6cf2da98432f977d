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
     * The observer gets the beneficiary id and follows this entry's lifecycle. The reset action is
     * returned to run on dispose.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = ChoixSituationObserver(
            choixSituationViewModel,
            beneficiaireId
        )
        navBackStackEntry.lifecycle.addObserver(observer)
        return ChoixSituationResetAction(choixSituationViewModel)
    }
}
