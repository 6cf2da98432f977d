/*
 * Provides the effect body that reloads the justificatif documents each time the given back stack
 * entry resumes. It passes the situation code, the step index, and both the previous and current
 * document maps to the view model. The observer is attached to the entry's own lifecycle rather
 * than to the composition's, and it is removed when the effect leaves the composition.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.pdd.justificatif.JustificatfsViewModel
import app.pdd.documents.DocumentPair as Document

class ObserverDisposableEffect(
    val backStackEntry: NavBackStackEntry,
    val viewModel: JustificatfsViewModel,
    val situationCode: String,
    val stepIndex: Int,
    val previousDocuments: Map<String, Document>,
    val documents: Map<String, Document>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.loadDocuments(
                    situationCode = situationCode,
                    stepIndex = stepIndex,
                    previous = previousDocuments,
                    current = documents
                )
            }
        }
        // Adding an observer to a lifecycle already at RESUMED replays ON_RESUME, so the first
        // load happens immediately.
        backStackEntry.lifecycle.addObserver(observer)
        return effectScope.onDispose {
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }
}
