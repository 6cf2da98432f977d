/*
 * Provides the effect body for the validation screen, handing the document map to the view model
 * each time the back stack entry resumes, including immediately if the entry is already resumed.
 * The observer is detached from the entry's lifecycle when the effect is disposed.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.pdd.confirmation.validation.ValidationViewModel
import app.pdd.documents.DocumentPair as Document

class ValidationObserverEffect(
    val backStackEntry: NavBackStackEntry,
    val viewModel: ValidationViewModel,
    val documents: Map<String, Document>?,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.loadDocuments(documents)
            }
        }
        backStackEntry.lifecycle.addObserver(observer)
        return effectScope.onDispose {
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }
}
