/*
 * Sends a finished Treatment to the server and then clears the session. process maps each of the
 * three Treatment variants into a JsonPostDemandeRequest, converting attachments through the
 * PieceJointeMapperImpl reached inside the injected mapper. It then calls createDemande for the
 * given site. The session repository is reset only after that call returns, and the processing
 * delay from the response is returned in a Success outcome.
 */
package demande

import app.documents.Site
import app.documents.Treatment
import app.mock.DemandeApi
import app.repository.DevisRepository
import app.network.ServiceFactory
import com.fendedex.espaceclient.data.dto.JsonPostDemandeRequest

/**
 * Posts the completed demande to BFF via [DemandeApi], mapping domain models to
 * [JsonPostDemandeRequest] and resetting the session afterwards.
 */
class SendDemandeRepositoryImpl(
    private val postDemandeBffApiServiceFactory: ServiceFactory<DemandeApi>,
    private val demandeMapper: TypeMapper,
    private val demandeSessionRepository: DevisRepository,
) : DemandeProcessor {

    /**
     * Each branch builds beneficiaire and deviceInfo the same way. The branches differ only in
     * which optional request fields they fill and in whether they convert seances.
     */
    override suspend fun process(demandeComplete: Treatment, site: Site): ProcessingOutcome {
        // Both casts are unchecked. A TypeMapper that is not a DemandeTypeMapper, or one whose
        // demandeStore is not a PieceJointeMapperImpl, throws ClassCastException before any
        // request is built.
        val pieceJointeMapper = (demandeMapper as DemandeTypeMapper).demandeStore as PieceJointeMapperImpl
        val request: JsonPostDemandeRequest = when (demandeComplete) {
            is Treatment.SoinRembourse -> {
                val demande: JsonPostDemandeRequest.JsonTypeDemande = DemandeTypeMapper.toDemandeType(demandeComplete.type)
                val codeSoin: String = demandeComplete.codeSoin
                var sourceDocuments = demandeComplete.documents
                val documents = arrayListOf<JsonPostDemandeRequest.JsonPieceJointe>()
                // Each attachment reads and encodes its file here, so a missing file or a document
                // with no path fails the whole send before the network call.
                for (document in sourceDocuments) {
                    val pieceJointe = pieceJointeMapper.toJsonPieceJointe(document)
                    documents.add(pieceJointe)
                }
                // A null noPersonneGarantie is sent as an empty string instead of being left out.
                val beneficiaire: JsonPostDemandeRequest.JsonBeneficiaire = JsonPostDemandeRequest.JsonBeneficiaire(
                    noPersonneGarantie = demandeComplete.beneficiaire.noPersonneGarantie.orEmpty(),
                    assurePrincipal = demandeComplete.beneficiaire.isAssurePrincipal,
                    nom = demandeComplete.beneficiaire.nom,
                    prenom = demandeComplete.beneficiaire.prenom,
                )
                // brand is sent under the request field marque.
                val deviceInfo: JsonPostDemandeRequest.JsonDeviceInfo = JsonPostDemandeRequest.JsonDeviceInfo(
                    marque = demandeComplete.deviceInfo.brand,
                    os = demandeComplete.deviceInfo.os,
                )
                JsonPostDemandeRequest(
                    typeDemande = demande,
                    remboursementAutreMutuelle = demandeComplete.remboursementAutreMutuelle,
                    codeSoin = codeSoin,
                    beneficiaire = beneficiaire,
                    piecesJointes = documents,
                    deviceInfo = deviceInfo,
                )
            }
            is Treatment.SoinNonRembourse -> {
                val demande: JsonPostDemandeRequest.JsonTypeDemande = DemandeTypeMapper.toDemandeType(demandeComplete.type)
                val codeSoin: String = demandeComplete.codeSoin
                // professionelEtranger is always false here, whatever the practitioner data says.
                // adeli takes numeroAdeli, which the assembler fills from adeliOrRpps.
                val praticien: JsonPostDemandeRequest.JsonPraticien = JsonPostDemandeRequest.JsonPraticien(
                    nom = demandeComplete.praticien.nom,
                    codePostal = demandeComplete.praticien.codePostal,
                    adeli = demandeComplete.praticien.numeroAdeli,
                    professionelEtranger = false,
                )
                var sourceSeances = demandeComplete.seances
                val seances = arrayListOf<JsonPostDemandeRequest.JsonSeance>()
                // Seances keep the order of the source list, and an empty list gives an empty
                // seances array.
                for (item in sourceSeances) {
                    val seance = JsonPostDemandeRequest.JsonSeance(
                        fraisSoin = item.fraisSoin,
                        dateSoin = item.dateSoin,
                    )
                    seances.add(seance)
                }
                val beneficiaire: JsonPostDemandeRequest.JsonBeneficiaire = JsonPostDemandeRequest.JsonBeneficiaire(
                    noPersonneGarantie = demandeComplete.beneficiaire.noPersonneGarantie.orEmpty(),
                    assurePrincipal = demandeComplete.beneficiaire.isAssurePrincipal,
                    nom = demandeComplete.beneficiaire.nom,
                    prenom = demandeComplete.beneficiaire.prenom,
                )
                var sourceDocuments = demandeComplete.documents
                val documents = arrayListOf<JsonPostDemandeRequest.JsonPieceJointe>()
                for (document in sourceDocuments) {
                    val pieceJointe = pieceJointeMapper.toJsonPieceJointe(document)
                    documents.add(pieceJointe)
                }
                val deviceInfo: JsonPostDemandeRequest.JsonDeviceInfo = JsonPostDemandeRequest.JsonDeviceInfo(
                    marque = demandeComplete.deviceInfo.brand,
                    os = demandeComplete.deviceInfo.os,
                )
                JsonPostDemandeRequest(
                    typeDemande = demande,
                    remboursementAutreMutuelle = demandeComplete.remboursementAutreMutuelle,
                    codeSoin = codeSoin,
                    beneficiaire = beneficiaire,
                    praticien = praticien,
                    seances = seances,
                    piecesJointes = documents,
                    deviceInfo = deviceInfo,
                )
            }
            is Treatment.Devis -> {
                val demande: JsonPostDemandeRequest.JsonTypeDemande = DemandeTypeMapper.toDemandeType(demandeComplete.type)
                val codeSoin: String = demandeComplete.codeSoin
                var sourceDocuments = demandeComplete.documents
                val documents = arrayListOf<JsonPostDemandeRequest.JsonPieceJointe>()
                for (document in sourceDocuments) {
                    val pieceJointe = pieceJointeMapper.toJsonPieceJointe(document)
                    documents.add(pieceJointe)
                }
                val beneficiaire: JsonPostDemandeRequest.JsonBeneficiaire = JsonPostDemandeRequest.JsonBeneficiaire(
                    noPersonneGarantie = demandeComplete.beneficiaire.noPersonneGarantie.orEmpty(),
                    assurePrincipal = demandeComplete.beneficiaire.isAssurePrincipal,
                    nom = demandeComplete.beneficiaire.nom,
                    prenom = demandeComplete.beneficiaire.prenom,
                )
                val deviceInfo: JsonPostDemandeRequest.JsonDeviceInfo = JsonPostDemandeRequest.JsonDeviceInfo(
                    marque = demandeComplete.deviceInfo.brand,
                    os = demandeComplete.deviceInfo.os,
                )
                // Devis sends no remboursementAutreMutuelle, praticien or seances, so those
                // request parameters take the defaults declared by the request class.
                JsonPostDemandeRequest(
                    typeDemande = demande,
                    codeSoin = codeSoin,
                    beneficiaire = beneficiaire,
                    piecesJointes = documents,
                    deviceInfo = deviceInfo,
                )
            }
        }
        // createDemande runs inside this suspend call. If it throws, the exception propagates,
        // reset is skipped, and the session data stays available for another try.
        val response = postDemandeBffApiServiceFactory.get().createDemande(site.siteId, request)
        demandeSessionRepository.reset()
        // The outcome carries only the delaiTraitement from the response.
        return ProcessingOutcome.Success(response.delaiTraitement)
    }
}
