/*
 * Renders capture state on the fragment: Success fills the document counter and Failure shows a
 * long snackbar; Idle changes nothing.
 */
package com.fendedex.espaceclient.app.demande.scan.capture

import com.google.android.material.snackbar.Snackbar
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel.UiState

internal class UiStateObserver(private val fragment: ScannerCaptureFragment) : (UiState?) -> Unit {

	override fun invoke(state: UiState?) {
		if (state != UiState.Idle) {
			// The binding is asserted non-null, so states must only arrive while the fragment's
			// view exists.
			with(fragment.binding!!) {
				if (state is UiState.Success) {
					documentCounterTextView.text =
						fragment.getString(R.string.scan_assembling_counter, state.documentNumberInProgress)
				} else if (state == UiState.Failure) {
					Snackbar.make(
						rootLayout,
						fragment.getString(R.string.home_default_error),
						Snackbar.LENGTH_LONG
					)
						.show()
				}
			}
		}
	}

}
