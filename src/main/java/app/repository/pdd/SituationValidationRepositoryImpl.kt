package app.repository.pdd

import app.documents.Beneficiaire
import app.documents.Site
import app.mock.ClientApi
import app.mock.DemandeApi
import app.pdd.SituationConfirmation
import app.service.ServiceFactory
import com.fendedex.espaceclient.data.dto.pdd.MaintienPddDTO
import com.fendedex.espaceclient.data.dto.pdd.RadiationPddDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SituationValidationRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val bffSecondPJApiServiceFactory: ServiceFactory<DemandeApi>,
    private val bffApiServiceFactory: ServiceFactory<ClientApi>
) : SituationConfirmationRepository {
    /**
     * Radiation goes through the ClientApi service, while maintien uses the DemandeApi service.
     */
    override suspend fun sendRadiationRequest(site: Site, confirmation: Beneficiaire) {
        return withContext(dispatcher) {
            bffApiServiceFactory.get().postRadiationRequest(site.demandeId, RadiationPddDTO(confirmation.noPersonneGarantie, confirmation.prenom, confirmation.nom))
        }
    }

    override suspend fun sendMaintienRequest(site: Site, confirmation: SituationConfirmation) {
        return withContext(dispatcher) {
            // Each document adds its front and then its back, in the map's iteration order. A
            // missing side is kept as a null entry.
            bffSecondPJApiServiceFactory.get().maintainDemande(
                site.demandeId,
                MaintienPddDTO(confirmation.nom, confirmation.prenom, confirmation.dateNaissance, confirmation.numeroSecurite, ArrayList(confirmation.documents.entries.map { listOf(it.value.front?.toDocumentDTO(), it.value.back?.toDocumentDTO()) }.flatten()))
            )
        }
    }
}
