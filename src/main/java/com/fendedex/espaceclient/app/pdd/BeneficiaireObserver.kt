/*
 * Lifecycle observer that asks BeneficiaireViewModel to load on every ON_RESUME, so each return to
 * the step loads again; all other events are ignored.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel

/** Loads the beneficiaries each time the beneficiary step resumes. */
class BeneficiaireObserver(
    private val viewModel: BeneficiaireViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.load()
        }
    }
}
