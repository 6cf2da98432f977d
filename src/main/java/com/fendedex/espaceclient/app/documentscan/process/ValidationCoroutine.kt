/*
 * Refreshes page image metadata, compresses the enhanced image and picks the file used as
 * compressedImage before posting Idle.
 */
package com.fendedex.espaceclient.app.documentscan.process

internal suspend fun ScanProcessingViewModel.validate() {
    val rawEnhancedImage = page.enhancedImage.toFile()

    page.updateOriginalImageMetadata()
    page.updateEnhancedImageMetadata()

    analytics.compress(rawEnhancedImage, page.compressedImage.toFile())
    // Size is in decimal kilobytes: an 850,000-byte image gives 850, which is under 1000, so the
    // enhanced file itself becomes compressedImage.
    val filesKB = page.enhancedImage.toFile().length() / 1000
    if (filesKB < 1000) {
        page = page.copy(
            compressedImage = page.enhancedImage
        )
    } else {
        analytics.compress(rawEnhancedImage, page.compressedImage.toFile())
    }

    page.updateCompressedImageMetadata()

    state.postValue(ScanProcessingViewModel.UiState.Idle)
}
