/*
 * Sends documents to the backend API for two kinds of analysis and maps the replies to domain
 * types. predictDocumentType encodes each document as a base64 data URI and matches the returned
 * name against ProfessionalInfoLayout labels. analyseDocument builds a body from the session's
 * typed documents and beneficiary numbers, then keeps the practitioner fields and at most one care
 * session. Each method calls bffApiServiceFactory.get() when it runs.
 */
package ia

import android.net.Uri
import android.util.Base64
import androidx.core.net.toFile
import app.mock.DemandeApi
import app.universe.UniverseRepository
import app.beneficiaire.BeneficiaireRepository
import app.repository.DevisRepository
import app.documents.DocumentRef
import app.documents.DocumentRef.IdentifiedDocument
import app.documents.DocumentRef.NonTypeImageDocument
import app.documents.PraticienSearch
import app.documents.PredictionFailedException
import app.documents.Seance
import app.documents.SnrIaResponse
import app.logging.Logger
import app.network.ServiceFactory
import app.ui.DateUtil
import com.fendedex.espaceclient.data.dto.JsonAttachment
import com.fendedex.espaceclient.data.dto.envoi.JsonDocumentPieceJointe
import com.fendedex.espaceclient.data.dto.envoi.JsonMetaDonnees
import com.fendedex.espaceclient.data.dto.envoi.JsonSnrIaBody
import demande.PieceJointeMapperImpl
import documents.ProfessionalInfoLayout
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IARepositoryImpl(
    private val bffApiServiceFactory: ServiceFactory<DemandeApi>,
    private val sessionRepository: DevisRepository,
    private val universeRepository: UniverseRepository,
    private val beneficiaireRepository: BeneficiaireRepository,
    private val documentResolver: PieceJointeMapperImpl,
) : IaRepository {

    /**
     * The work runs on the IO dispatcher because every attachment file is read from disk before
     * the request is sent.
     */
    override suspend fun predictDocumentType(documents: List<IdentifiedDocument>): ProfessionalInfoLayout {
        return withContext(Dispatchers.IO) {
            Logger.debug("[predictDocumentType] - start")

            // Any failure of the prediction call is reported as a prediction failure
            val result = runCatching {
                // The attachment DTOs are built inside runCatching, so an error while reading a
                // file also becomes PredictionFailedException.
                bffApiServiceFactory.get().predictAttachments(documents.toAttachmentDtos())
            }.getOrElse { throw PredictionFailedException }

            Logger.debug("[predictDocumentType] - END")

            // The first entry whose label matches result.name, ignoring case, is returned. A name
            // that matches no label throws the same exception as a failed call.
            ProfessionalInfoLayout.entries.find { type ->
                type.label.equals(result.name, ignoreCase = true)
            } ?: throw PredictionFailedException
        }
    }

    override suspend fun analyseDocument(): SnrIaResponse {
        val api = bffApiServiceFactory.get()
        val site = universeRepository.getUniverseRequest()
        val beneficiaire = site.id
        // The universe request id is passed as the beneficiary argument of requestPreSaisie.
        val response = api.requestPreSaisie(beneficiaire, createJsonSnrIaBody())
        // A session is kept only when the list has exactly one entry. A null list, an empty list
        // or two or more entries all give a null seance.
        val seance = if (response.seances?.size == 1) {
            val seance = response.seances?.get(0)
            Seance(
                dateSoin = seance?.date
                    ?.let { DateUtil.DateFormatter.reformatDate(it) },
                fraisSoin = seance?.montant,
            )
        } else {
            null
        }
        // PraticienSearch is always built; when the response has no praticien, all three fields
        // are null.
        val praticien = response.praticien
        return SnrIaResponse(
            praticien = PraticienSearch(
                nom = praticien?.nom,
                codePostal = praticien?.codePostal,
                adeliOrRpps = praticien?.adeliOrRpps,
            ),
            seance = seance,
        )
    }

    private suspend fun createJsonSnrIaBody(): JsonSnrIaBody {
        val mesDevisTitulaireInfo = sessionRepository.getDevis()
        // If the devis holder is the principal insured, the holder is also the beneficiary.
        // Otherwise the principal beneficiary of the current universe is fetched.
        val selectedBeneficery = if (mesDevisTitulaireInfo?.isAssurePrincipal == true) {
            mesDevisTitulaireInfo
        } else {
            beneficiaireRepository.getBeneficiairePrincipal(universeRepository.getUniverseRequest())
        }
        // Missing numbers and a missing title are sent as empty strings rather than null.
        val metaDonnees = JsonMetaDonnees(
            numeroBeneficiaire = selectedBeneficery?.noPersonneGarantie ?: "",
            numeroAssure = mesDevisTitulaireInfo?.noPersonneGarantie ?: "",
            codeSoin = sessionRepository.getTitle().orEmpty()
        )
        // Only TypedDocument items are sent. A uri with no path gives an empty contenu. A name
        // "scan" with extension "pdf" gives the file name "scan.pdf".
        val pieceJointe = sessionRepository.getItems().filterIsInstance<DocumentRef.TypedDocument>()
            .map { docuemnt ->
                val file = docuemnt.uri.path?.let { File(it) }
                JsonDocumentPieceJointe(
                    contenu = file?.let { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }.orEmpty(),
                    nomFichier = docuemnt.name + "." + docuemnt.kind.extension,
                    mimeType = docuemnt.kind.mime,
                )
            }
        return JsonSnrIaBody(
            documents = pieceJointe,
            metadonnees = metaDonnees,
        )
    }

    /**
     * Each document becomes a "data:<mime>;base64,<bytes>" string. toFile only accepts file-scheme
     * URIs, so any other scheme fails the conversion.
     */
    private fun List<IdentifiedDocument>.toAttachmentDtos() = map { document ->
        JsonAttachment(
            uuid = document.uuid,
            fichier = run {
                val isNonTypeImageDoc = document is NonTypeImageDocument
                // For a NonTypeImageDocument, the compressed image is read instead of
                // document.uri.
                val uri: Uri = if (isNonTypeImageDoc) (document as NonTypeImageDocument).document.compressedUri else document.uri
                val imageByteArray: ByteArray = uri.toFile().readBytes()
                val base64Data: String = Base64.encodeToString(imageByteArray, Base64.NO_WRAP)

                "data:${document.kind.mime};base64,${base64Data}"
            },
            version = if (document is NonTypeImageDocument) {
                // The version is "v2" when the enhanced URI differs from the compressed one and
                // "v1" when they are equal. Documents that are not NonTypeImageDocument get null.
                if (document.document.enhancedUri != document.document.compressedUri) "v2" else "v1"
            } else null,
            mimeType = document.kind.mime
        )
    }
}
