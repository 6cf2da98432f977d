/*
 * Refreshes the sous-catégories of one poste and category whenever its owner resumes. It logs a
 * screen view tagged with the isPrincipal suffix, posteId and categorieId, then launches a new
 * fetch coroutine in the view model's scope.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.categories.FetchSousCategorieCoroutine
import com.fendedex.espaceclient.app.zalreren.souscategoriesoins.SousCategorieSoinsViewModel
import kotlinx.coroutines.launch
import ui.state.HelpState

internal class SousCategorieSoinsLifecycleObserver(
    private val tracking: HelpState,
    private val posteId: String,
    private val categorieId: String,
    private val model: SousCategorieSoinsViewModel,
    private val rcuId: String,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        // For a non-principal user with posteId "7" and categorieId "3", the suffix is
        // "::benef::7::3".
        tracking.analytics?.logScreenViewWithSuffix(
            93,
            (if (tracking.isPrincipal) "::princip" else "::benef") + "::" + posteId + "::" + categorieId
        )
        model.viewModelScope.launch { FetchSousCategorieCoroutine(model, rcuId, posteId, categorieId).fetch() }
    }
}
