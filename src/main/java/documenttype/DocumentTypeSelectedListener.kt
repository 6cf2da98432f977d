package documenttype

import documents.ProfessionalInfoLayout

/**
 * Receives the document type chosen in the document-type sheet.
 */
interface DocumentTypeSelectedListener {
    fun onDocumentTypeSelected(typeDocument: ProfessionalInfoLayout)
}
