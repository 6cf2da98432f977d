package completer

import app.documents.Site
import app.pdd.documents.DocumentItem

/**
 * Answers a request that waits for the member: a message and the scanned pages added.
 */
interface CompleterDemandeRepository {
    suspend fun completeDemande(idDemande: String, message: String, documents: List<DocumentItem>, site: Site)
}
