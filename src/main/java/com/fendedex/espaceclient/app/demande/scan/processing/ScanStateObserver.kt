/*
 * Renders each ProcessingState by switching the fragment's view flipper between the plain preview
 * and the cropping editor, and navigates onward once the page is completed. Null is the idle state
 * and changes nothing.
 */
package com.fendedex.espaceclient.app.demande.scan.processing

import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel.ProcessingState

/**
 * Initialize cropping screen to display current image to crop or validate.
 */
class ScanStateObserver(private val fragment: DemandeScanProcessingFragment) : (ProcessingState?) -> Unit {
    override fun invoke(state: ProcessingState?) {
        when (state) {
            is ProcessingState.ReadyToValidate -> {
                // Child 0 shows the finished image for validation, and the image is decoded from
                // its file each time.
                fragment.binding!!.flipper.displayedChild = 0
                fragment.processingImageView.setImageBitmap(fragment.decodeImage(state.image))
                fragment.processingImageView.invalidate()
            }
            is ProcessingState.Cropping -> {
                fragment.binding!!.flipper.displayedChild = 1
                fragment.croppingImageView.setQuad(state.quadrangle)
                fragment.binding!!.cropping.magnifierView.setBitmap(fragment.decodeImage(state.image))
                fragment.croppingImageView.setImageBitmap(fragment.decodeImage(state.image))
                fragment.croppingImageView.invalidate()
                fragment.analyticsWrapper.logScreenView(36)
            }
            ProcessingState.Completed -> {
                fragment.stepState.navigateToStep(fragment, fragment.getStep())

                // Clears the state so that LiveData, which replays its last value to new
                // observers, does not navigate again when the screen is re-observed.
                fragment.viewModel.stateLiveData.value = null
            }
            null -> {}
        }
    }
}
