/*
 * Renders the assembly counter. Each Success state from the view model's initialState is formatted
 * into the counter text through a string resource that takes the document number in progress.
 */
package com.fendedex.espaceclient.app.demande.scan.processing

import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel.AssemblyState

/**
 * Updates UI showing the number of files being processed.
 */
class ProgressCounterObserver(
    private val fragment: DemandeScanProcessingFragment
) : (AssemblyState) -> Unit {
    override fun invoke(state: AssemblyState) {
        when (state) {
            is AssemblyState.Success -> {
                // Throws if the fragment's view binding is gone.
                fragment.binding!!.counterText.text =
                    fragment.getString(R.string.scan_assembling_counter, state.documentNumberInProgress)
            }
        }
    }
}
