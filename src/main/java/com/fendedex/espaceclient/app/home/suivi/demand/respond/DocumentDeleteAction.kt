/*
 * Turns a document slot into a no-argument callback that passes its scan page to onDelete, and
 * does nothing when the slot or page is null.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.respond

import app.documentscan.ScanPage
import app.pdd.documents.DocumentItem

internal class DocumentDeleteAction(
    private val document: DocumentItem?,
    private val onDelete: (ScanPage) -> Unit
) : () -> Unit {
    override fun invoke() {
        document?.page?.let(onDelete)
    }
}
