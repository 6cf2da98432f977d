package com.fendedex.espaceclient.app.demande.scan.processing

import com.geniusscansdk.core.DocumentDetector
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel.ProcessingState

/**
 * Detects the document borders on the new image, then updates view to let user crop the image,
 * or validate it if the detection failed.
 */
suspend fun DemandeScanProcessingViewModel.CropDetectionCoroutine() {
    // Any failure in detector creation or detection falls through to the catch branch.
    try {
        val documentDetector = DocumentDetector.create(geniusImageProcessor.context)
        // Borders are found on the enhanced image, not the original.
        val quadrangle = documentDetector.detectDocument(page.enhancedImage.toFile())
        // The quadrangle is kept on the page as well as sent to the view.
        page.quadrangle = quadrangle

        // postValue is used because this runs on the injected dispatcher, which may not be the
        // main thread.
        stateLiveData.postValue(
            ProcessingState.Cropping(
                image = page.enhancedImage,
                quadrangle = quadrangle
            )
        )
    } catch (exception: Exception) {
        // we don't want to miss the page if there was an error while cropping
        page = page.copy(enhancedImage = page.originalImage)
        // Skips cropping and offers the image for validation as it stands.
        stateLiveData.postValue(ProcessingState.ReadyToValidate(page.enhancedImage))
    }
}
