/*
 * Finishes a page by recording size and resolution metadata for its original and enhanced images
 * and compressing the enhanced file into the compressed file. It then wraps the three file URIs
 * and the metadata in a NonTypeImageDocument and appends it to the repository's items. Posting
 * Completed afterwards makes the screen navigate to the next step.
 */
package com.fendedex.espaceclient.app.demande.scan.processing

import android.net.Uri
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel.ProcessingState
import app.documents.DocumentRef
import app.documents.PageVariantsUris

/**
 * Compresses the current page, updates its metadata and saves it as a document of the session.
 */
suspend fun DemandeScanProcessingViewModel.ValidationCoroutine() {
    val imageFileEnhancedImage = page.enhancedImage.toFile()

    page.updateOriginalImageMetadata()

    page.updateEnhancedImageMetadata()

    // ImageFile compression
    val imageFileCompressed = page.compressedImage.toFile()

    imageFileSaver.compress(imageFileEnhancedImage, imageFileCompressed)

    // The file length is divided by 1000 with integer division. A 999,999-byte image gives 999 and
    // takes the first branch, while 1,000,000 bytes gives 1000 and is compressed again.
    if (page.enhancedImage.toFile().length() / 1000 < 1000L) {
        page = page.copy(enhancedImage = page.enhancedImage)
    } else {
        val compressedImage = page.compressedImage.toFile()
        imageFileSaver.compress(imageFileEnhancedImage, compressedImage)
    }

    page.updateCompressedImageMetadata()

    val pageVariantsUris = page.run {
        PageVariantsUris(
            originalUri = Uri.fromFile(originalImage.toFile()),
            enhancedUri = Uri.fromFile(enhancedImage.toFile()),
            compressedUri = Uri.fromFile(compressedImage.toFile()),
        )
    }

    val metadata = page.run {
        DocumentRef.ImageMetadata(
            sizeBeforeGenius = sizeBeforeGenius,
            sizeAfterGenius = sizeAfterGenius,
            sizeAfterCompression = sizeAfterCompression,
            resolutionBeforeGenius = resolutionBeforeGenius,
            resolutionAfterGenius = resolutionAfterGenius,
            resolutionAfterCompression = resolutionAfterCompression,
        )
    }

    val nonTypeImageDocument = DocumentRef.NonTypeImageDocument(
        pageVariantsUris,
        metadata,
        page.pageUuid
    )

    // Builds a new list with the document appended and assigns it back, rather than adding in
    // place.
    demandeSessionRepository.items = demandeSessionRepository.items + nonTypeImageDocument

    stateLiveData.postValue(ProcessingState.Completed)
}
