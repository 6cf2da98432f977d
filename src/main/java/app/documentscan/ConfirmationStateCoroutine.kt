package app.documentscan

import androidx.lifecycle.LiveDataScope
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.documentscan.ScanViewModel

/** Mode of ScanActivity that scans a front and a back page; 1 is the multi-page mode. */
const val SCAN_MODE_RECTO_VERSO = 0

internal suspend fun emitConfirmationState(collector: LiveDataScope<ConfirmationState>, model: ScanViewModel) {
    val scanMode = model.scanMode
    val documentList = model.documentItems

    if (scanMode == SCAN_MODE_RECTO_VERSO) {
        // Modes d'affichage pour le mode recto verso
        val doAdd = documentList.size <= 1
        val textRes = if (doAdd) R.string.scan_assembling_lite_header else R.string.demande_document_max_header
        val btnTextRes = R.string.scan_assembling_lite_add_recto_verso_button
        val canBackPressed = false

        collector.emit(ConfirmationState(textRes, btnTextRes, documentList.size, canBackPressed, doAdd))
    } else {
        val scanParams = model.scanParams

        // Modes d'affichage pour le mode multi pages
        val doAdd = documentList.size < (scanParams?.maxPages ?: 5)
        val textRes = if (doAdd) R.string.scan_assembling_header else R.string.demande_document_max_header
        val btnTextRes = R.string.scan_assembling_add_page_button
        val canBackPressed = true

        collector.emit(ConfirmationState(textRes, btnTextRes, documentList.size, canBackPressed, doAdd))
    }
}
