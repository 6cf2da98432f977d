/*
 * Applies the scan-assembling screen's UI state to the fragment's views, and only the Success
 * state is handled. The document count selects a progress preview image, and the max-count flag
 * picks the flipper page. A mime type of 2 switches the header and the add-another button to their
 * PDF texts.
 */
package com.fendedex.espaceclient.app.demande.scan.assembling

import android.view.View
import com.fendedex.espaceclient.R

class ScanAssemblingStateHandler(
    private val fragment: DemandeScanAssemblingFragment
) : (DemandeScanAssemblingViewModel.UiState) -> Unit {
    override fun invoke(event: DemandeScanAssemblingViewModel.UiState) {
        when (event) {
            is DemandeScanAssemblingViewModel.UiState.Success -> {
                fragment.binding!!.apply {
                    // Counts outside 1..5 match no branch and leave the previous preview image in
                    // place.
                    when (event.documentCount) {
                        1 -> importDocumentPreview.setImageResource(R.drawable.ic_multipj_1sur5)
                        2 -> importDocumentPreview.setImageResource(R.drawable.ic_multipj_2sur5)
                        3 -> importDocumentPreview.setImageResource(R.drawable.ic_multipj_3sur5)
                        4 -> importDocumentPreview.setImageResource(R.drawable.ic_multipj_4sur5)
                        5 -> importDocumentPreview.setImageResource(R.drawable.ic_multipj_5sur5)
                    }

                    with(fragment) {
                        // Index 1 shows the max-count page and logs its screen view, and index 0
                        // shows the add-document options.
                        importDocumentFlipper.displayedChild =
                            if (event.hasReachedMaxDocumentCount) {
                                analyticsWrapper.logScreenView(40)
                                INDEX_MAX_DOCUMENT
                            } else INDEX_OPTIONS_DOCUMENT
                    }
                    // PDF document: hide the divider and switch to the PDF texts
                    if (event.currentDocumentMimeType == 2) {
                        // Nothing here undoes these changes, so a later Success with another mime
                        // type keeps the hidden divider and the PDF texts.
                        importDocumentBottomDivider.visibility = View.GONE
                        importDocumentTitle.text = fragment.resources.getString(R.string.scan_assembling_pdf_header)
                        importDocumentAnotherList.text = fragment.resources.getString(R.string.scan_assembling_new_doc_pdf_button)
                    }
                }
            }
        }
    }

    companion object {
        const val INDEX_OPTIONS_DOCUMENT = 0
        const val INDEX_MAX_DOCUMENT = 1
    }
}
