/*
 * Refreshes the care categories of one poste each time its owner resumes. It first logs a screen
 * view tagged "::princip" or "::benef" (depending on isPrincipal) plus posteId, then launches a
 * new fetch coroutine in the view model's scope.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.zalreren.categories.FetchCategorieSoinsCoroutine
import com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel
import kotlinx.coroutines.launch
import ui.state.HelpState

internal class CategorieSoinsLifecycleObserver(
    private val tracking: HelpState,
    private val posteId: String,
    private val model: CategorieSoinsViewModel,
    private val rcuId: String,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        // For a principal user and posteId "12" the suffix is "::princip::12"; otherwise it is
        // "::benef::12".
        tracking.analytics?.logScreenViewWithSuffix(
            92,
            (if (tracking.isPrincipal) "::princip" else "::benef") + "::" + posteId
        )
        model.viewModelScope.launch { FetchCategorieSoinsCoroutine(model, rcuId, posteId)() }
    }
}
