package ia

import app.documents.DocumentRef.IdentifiedDocument
import app.documents.SnrIaResponse
import documents.ProfessionalInfoLayout

/**
 * The document analysis of the request backend: the type of scanned documents, and the
 * practitioner and session read from the scanned document (pre-fill). IARepositoryImpl
 * implements it.
 */
interface IaRepository {
    suspend fun predictDocumentType(documents: List<IdentifiedDocument>): ProfessionalInfoLayout

    suspend fun analyseDocument(): SnrIaResponse
}
