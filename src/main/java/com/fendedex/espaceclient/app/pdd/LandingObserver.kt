package com.fendedex.espaceclient.app.pdd

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ui.state.HelpState

/** Logs the landing page (screen 125, "pdd::notification") when its entry is created. */
class LandingObserver(
    private val trackingHolder: HelpState
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            trackingHolder.analytics?.logScreenView(125)
        }
    }
}
