/*
 * On every ON_RESUME, logs a screen view when analytics is set and reloads the beneficiaries, so
 * the list refreshes each time the screen comes back to the foreground.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import zalreren.beneficiary.fetchBeneficiaires
import com.fendedex.espaceclient.app.zalreren.beneficiary.BeneficiairesViewModel
import kotlinx.coroutines.launch
import ui.state.HelpState

internal class BeneficiairesLifecycleObserver(
    private val tracking: HelpState,
    private val model: BeneficiairesViewModel,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        tracking.analytics?.logScreenView(90)
        // Launched in viewModelScope, so the fetch is cancelled only when the view model is
        // cleared, not when this observer stops receiving events.
        model.viewModelScope.launch { model.fetchBeneficiaires() }
    }
}
