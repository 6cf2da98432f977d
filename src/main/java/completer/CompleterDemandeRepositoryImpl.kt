/*
 * Turns each scanned page into an attachment. It then posts the attachments with the request id
 * and the message to the site's endpoint, on the given dispatcher.
 */
package completer

import android.util.Base64
import app.documents.Site
import app.mock.DemandeApi
import app.network.ServiceFactory
import app.pdd.documents.DocumentItem
import com.fendedex.espaceclient.data.dto.CompleterDemandeRequestDTO
import com.fendedex.espaceclient.data.dto.JsonPostDemandeRequest.JsonPieceJointe
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Sends the answer with POST v1/demandes/completer, each page as a base64 attachment named after
 * its file.
 */
class CompleterDemandeRepositoryImpl(
    private val serviceFactory: ServiceFactory<DemandeApi>,
    private val dispatcher: CoroutineDispatcher,
) : CompleterDemandeRepository {

    override suspend fun completeDemande(idDemande: String, message: String, documents: List<DocumentItem>, site: Site) {
        withContext(dispatcher) {
            // All pages are read and encoded before the call. A file that cannot be read throws
            // here and nothing is sent, while an empty list sends an answer with no attachments.
            // Each file is loaded whole into memory, and NO_WRAP keeps its base64 on a single
            // line.
            val piecesJointes = documents.map { document ->
                val file = File(document.page.absolutePath)
                JsonPieceJointe(
                    nom = file.name,
                    fichier = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP),
                    mimeType = document.page.mimeType.value,
                    typeDocument = "AUTRE",
                    metaData = null,
                    uuid = null,
                    version = null,
                )
            }
            serviceFactory.get().completeDemande(site.value, CompleterDemandeRequestDTO(idDemande, message, piecesJointes))
        }
    }
}
