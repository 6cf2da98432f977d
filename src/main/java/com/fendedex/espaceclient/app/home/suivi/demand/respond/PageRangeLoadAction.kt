/*
 * Builds a no-argument callback that launches the page scanner, telling it how many pages can
 * still be added out of pageSize.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.respond

import androidx.activity.compose.ManagedActivityResultLauncher
import app.documentscan.ScanPage
import app.documentscan.ScanParams
import app.pdd.documents.DocumentItem

internal class PageRangeLoadAction(
    private val pageLoader: ManagedActivityResultLauncher<ScanParams, List<ScanPage>>,
    private val pageSize: Int,
    private val documents: List<DocumentItem?>,
) : () -> Unit {
    override fun invoke() {
        val numberOfAddedDocuments = documents.filterNotNull().size
        // Null entries are empty slots and are not counted: pageSize 5 with [a, b, null] gives
        // remainPages 3 and maxPages 5.
        val params = ScanParams(
            remainPages = pageSize.minus(numberOfAddedDocuments),
            maxPages = pageSize
        )
        pageLoader.launch(params)
    }
}
