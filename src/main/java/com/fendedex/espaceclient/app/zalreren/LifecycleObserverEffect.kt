/*
 * Registers a CategorieSoinsLifecycleObserver on a back stack entry's lifecycle for as long as the
 * enclosing disposable effect stays active. The observer is built from the help state, the view
 * model and the ids.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel
import ui.state.HelpState

internal fun DisposableEffectScope.LifecycleObserverEffect(
    lifecycle: NavBackStackEntry,
    navigation: HelpState,
    beneficiaryId: String,
    model: CategorieSoinsViewModel,
    ficheId: String
): DisposableEffectResult {
    val observer = CategorieSoinsLifecycleObserver(navigation, ficheId, model, beneficiaryId)

    lifecycle.lifecycle.addObserver(observer)
    // Removing the observer on dispose stops it from outliving the effect and from being added
    // twice when the effect restarts.
    return onDispose {
        lifecycle.lifecycle.removeObserver(observer)
    }
}
