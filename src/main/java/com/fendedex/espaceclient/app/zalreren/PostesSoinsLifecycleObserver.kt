/*
 * On each resume of its owner, logs a screen view tagged with the isPrincipal suffix and marks the
 * postes state as loading. It then launches the poste fetch for rcuId in the view model's scope.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.app.zalreren.postessoins.fetchPosteSoins
import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.state.HelpState

internal class PostesSoinsLifecycleObserver(
    private val tracking: HelpState,
    private val model: PostesSoinsViewModel,
    private val rcuId: String,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        val suffix = if (tracking.isPrincipal) "::princip" else "::benef"
        tracking.analytics?.logScreenViewWithSuffix(91, suffix)
        timber.log.Timber.d("[fetchPosteSoins] - START")
        // The flag is set synchronously before the launch, so the UI can show loading before the
        // fetch coroutine first runs.
        model.mutableState.update { it.copy(isLoading = true) }
        model.viewModelScope.launch { model.fetchPosteSoins(rcuId) }
    }
}
