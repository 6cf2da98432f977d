/*
 * Reads the session repository's document list and rebuilds it. Each IdentifiedDocument is wrapped
 * as a TypedDocument of the chosen type. The list of remaining documents is kept, the new typed
 * ones are appended after it, and the result is written back to the repository.
 */
package assembling

import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingViewModel
import app.documents.DocumentRef
import documents.ProfessionalInfoLayout
import utils.DocumentListUtils

// Gives the scanned documents the selected type, numbered after those already of that type.
class DocumentTypeSelectedAction(
        val viewModel: DemandeScanAssemblingViewModel,
        val typeDocument: ProfessionalInfoLayout) {

    fun invoke() {
        val newSelection = viewModel.demandeSessionRepository.items
            .let { documents ->
                if (documents.isEmpty()) {
                    // No documents yields an empty list, so the repository is still reassigned.
                    emptyList<DocumentRef>()
                } else {
                    val scanDocuments = documents
                        .filterIsInstance<DocumentRef.IdentifiedDocument>()
                    // Counts matching typed documents in the full list before anything is removed;
                    // this count is the numbering offset.
                    val alreadyNamed = documents.count {
                        it is DocumentRef.TypedDocument && it.type == typeDocument
                    }
                    // Example: with label L, two existing L documents and three identified scans,
                    // the new names are L 3, L 4 and L 5, in scan order.
                    val namedScanDocuments = scanDocuments.mapIndexed { index, scanDocument ->
                        DocumentRef.TypedDocument(
                            "${typeDocument.label} ${alreadyNamed + index + 1}",
                            typeDocument,
                            scanDocument,
                        )
                    }
                    // Only the documents that remainingDocuments returns survive; the newly typed
                    // ones always follow them.
                    DocumentListUtils.remainingDocuments(documents)
                        .toMutableList().apply {
                            addAll(namedScanDocuments)
                        }
                }
            }
        viewModel.demandeSessionRepository.items = newSelection
    }
}
