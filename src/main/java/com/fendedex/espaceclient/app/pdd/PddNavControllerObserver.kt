/*
 * Lifecycle observer that calls RadiationViewModel.load with the beneficiary id on every
 * ON_RESUME, so the removal step reloads each time its entry comes back; other events are ignored.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fendedex.espaceclient.app.pdd.confirmation.radiation.RadiationViewModel

/** Loads the beneficiary of the removal step each time its entry resumes. */
class PddNavControllerObserver(
    private val viewModel: RadiationViewModel,
    private val beneficiaryId: String
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.load(beneficiaryId)
        }
    }
}
