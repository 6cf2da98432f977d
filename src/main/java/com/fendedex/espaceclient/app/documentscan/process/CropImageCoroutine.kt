/*
 * Detects the document outline in the page's enhanced image, stores the quadrangle on the page and
 * posts a Cropping state with both.
 */
package com.fendedex.espaceclient.app.documentscan.process

import com.geniusscansdk.core.DocumentDetector

internal fun ScanProcessingViewModel.cropImage() {
    try {
        val detector = DocumentDetector.create(imageProcessor.context)
        val quadrangle = detector.detectDocument(page.enhancedImage.toFile())
        page.quadrangle = quadrangle
        state.postValue(
            ScanProcessingViewModel.UiState.Cropping(page.enhancedImage, quadrangle)
        )
    } catch (e: Exception) {
        page = page.copy(
            enhancedImage = page.enhancedImage
        )
        // Any detection failure skips cropping and goes straight to validation with the unchanged
        // image.
        state.postValue(ScanProcessingViewModel.UiState.ReadyToValidate(page.enhancedImage))
    }
}
