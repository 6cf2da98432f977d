package app.repository.pdd

import app.documents.Beneficiaire
import app.documents.Site
import app.pdd.SituationConfirmation

/**
 * Sends a beneficiary removal (radiation) or a keep-cover request (maintien), each for one site.
 */
interface SituationConfirmationRepository {
    suspend fun sendRadiationRequest(site: Site, confirmation: Beneficiaire)

    suspend fun sendMaintienRequest(site: Site, confirmation: SituationConfirmation)
}
