/*
 * Handles capture view-model events; only NavigateToPage acts, moving the step flow to step 1 with
 * the fragment's page.
 */
package com.fendedex.espaceclient.app.demande.scan.capture

import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel.UiEvent

internal class EventObserver(private val fragment: ScannerCaptureFragment) :
	(UiEvent?) -> Unit {

	override fun invoke(event: UiEvent?) {
		when (event) {
			UiEvent.NavigateToPage -> {
				fragment.stepState.navigateToStep(fragment, 1, parameter = fragment.page)
				// Resetting the event to null keeps it from firing again when the LiveData is
				// observed later.
				fragment.captureStateViewModel.uiEvents.value = null
			}
			else -> Unit
		}
	}
}
