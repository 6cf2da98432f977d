/*
 * Reprocesses the page, posts ReadyToValidate with its enhanced image even if processing throws,
 * and then runs the callback on the main thread.
 */
package com.fendedex.espaceclient.app.documentscan.process

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ScanProcessingViewModel.onAnalyze(callback: () -> Unit) {
    try {
        // Cleared first, so processDocument receives the page without an earlier crop outline.
        page.quadrangle = null
        page = imageProcessor.processDocument(page)
        state.postValue(ScanProcessingViewModel.UiState.ReadyToValidate(page.enhancedImage))
    } catch (e: Exception) {
        page = page.copy(
            enhancedImage = page.enhancedImage
        )
        state.postValue(ScanProcessingViewModel.UiState.ReadyToValidate(page.enhancedImage))
    } finally {
        withContext(Dispatchers.Main) {
            callback()
        }
    }
}
