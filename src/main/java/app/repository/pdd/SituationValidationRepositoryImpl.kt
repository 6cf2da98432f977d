/*
 * Posts radiation and maintien requests for a site's demandeId. Radiation goes through the
 * ClientApi service, and maintien, with its documents, goes through the DemandeApi service. Both
 * run on the injected dispatcher.
 */
package app.repository.pdd

import app.documents.Beneficiaire
import app.documents.Site
import app.mock.ClientApi
import app.mock.DemandeApi
import app.pdd.SituationConfirmation
import app.network.ServiceFactory
import com.fendedex.espaceclient.data.dto.pdd.MaintienPddDTO
import com.fendedex.espaceclient.data.dto.pdd.RadiationPddDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SituationValidationRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val bffSecondPJApiServiceFactory: ServiceFactory<DemandeApi>,
    private val bffApiServiceFactory: ServiceFactory<ClientApi>
) : SituationConfirmationRepository {
    override suspend fun sendRadiationRequest(site: Site, confirmation: Beneficiaire) {
        return withContext(dispatcher) {
            // noPersonneGarantie must be non-null, because the !! throws before any request is
            // sent.
            bffApiServiceFactory.get().postRadiation(site.demandeId, RadiationPddDTO(confirmation.noPersonneGarantie!!, confirmation.prenom, confirmation.nom))
        }
    }

    /**
     * Besides the documents' sides, the DTO carries the confirmation's number, first and last
     * names and situation code.
     */
    override suspend fun sendMaintienRequest(site: Site, confirmation: SituationConfirmation) {
        return withContext(dispatcher) {
            // Each document adds its front and then its back, in the map's iteration order. A
            // missing side is left out.
            bffSecondPJApiServiceFactory.get().maintainDemande(
                site.demandeId,
                MaintienPddDTO(confirmation.noPersonneGarantie, confirmation.prenom, confirmation.nom, confirmation.situationCode, ArrayList(confirmation.documents.entries.map { listOfNotNull(it.value.recto?.toDocumentDTO(), it.value.verso?.toDocumentDTO()) }.flatten()))
            )
        }
    }
}
