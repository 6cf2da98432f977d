/*
 * Creates a SousCategorieSoinsLifecycleObserver from the session state, ids and view model, and
 * adds it to the back-stack entry's lifecycle when the effect starts. The returned
 * DisposableEffectResult runs when the effect leaves composition or its key changes.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.zalreren.souscategoriesoins.SousCategorieSoinsViewModel
import ui.state.HelpState

class SousCategorieObserverEffect(
    private val navEntry: NavBackStackEntry,
    private val sessionState: HelpState,
    private val posteId: String,
    private val categorieId: String,
    private val sousCategorieViewModel: SousCategorieSoinsViewModel,
    private val beneficiaryId: String,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = SousCategorieSoinsLifecycleObserver(
            sessionState,
            posteId,
            categorieId,
            sousCategorieViewModel,
            beneficiaryId,
        )
        navEntry.lifecycle.addObserver(observer)
        // This receives the same entry, observer instance and view model. Creating the observer
        // locally means each effect run pairs one registered observer with its own result.
        return SousCategorieSoinsResetAction(
            navEntry,
            observer,
            sousCategorieViewModel
        )
    }
}
