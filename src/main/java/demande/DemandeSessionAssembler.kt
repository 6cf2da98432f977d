/*
 * Builds the Treatment to submit from the current session state in a DevisRepository, plus device
 * info from a CredentialsProvider. getResult reads the shared fields and picks the variant from
 * the demande type and the completion flag. It hands the most detailed case to buildRemboursement,
 * which reads more fields from the same repository. Each required field that is null throws
 * PreallocatedException.PREALLOCATED, and the single catch turns that, or any other exception,
 * into a null result.
 */
package demande

import app.auth.CredentialsProvider
import app.documents.Beneficiaire
import app.documents.DemandeType
import app.documents.DeviceInfo
import app.documents.DocumentRef
import app.documents.Treatment
import app.repository.DevisRepository
import app.repository.PreallocatedException

// Mapper to transform DemandeSessionRepository data into the demande based on demande type
class DemandeSessionAssembler(
    private val demandeSessionRepository: DevisRepository,
    private val userDeviceRepository: CredentialsProvider
) : ResultProvider {

    /**
     * The cases are: REMBOURSEMENT and completed gives SoinNonRembourse, REMBOURSEMENT and not
     * completed gives SoinRembourse, DEVIS gives Devis, and any other type gives null. A null
     * result can therefore mean an unsupported type or missing data, and callers cannot tell
     * which.
     */
    override fun getResult(): Treatment? = try {
        val demandeType = demandeSessionRepository.period ?: throw PreallocatedException.PREALLOCATED
        val beneficiaire = demandeSessionRepository.devis ?: throw PreallocatedException.PREALLOCATED
        val title = demandeSessionRepository.title ?: throw PreallocatedException.PREALLOCATED
        val completed = demandeSessionRepository.isCompleted
        val items = demandeSessionRepository.items
        val deviceInfo = userDeviceRepository.getSessionState()

        if (demandeType == DemandeType.REMBOURSEMENT && completed) {
            buildRemboursement(
                codeSoin = title,
                beneficiaire = beneficiaire,
                documents = items,
                deviceInfo = deviceInfo,
            )
        } else if (demandeType == DemandeType.REMBOURSEMENT && !completed) {
            // Only TypedDocument items are kept, and other DocumentRef entries are dropped without
            // error. The favorite flag is required here but not for Devis.
            Treatment.SoinRembourse(
                codeSoin = title,
                beneficiaire = beneficiaire,
                documents = items.filterIsInstance<DocumentRef.TypedDocument>(),
                remboursementAutreMutuelle = demandeSessionRepository.favorite ?: throw PreallocatedException.PREALLOCATED,
                deviceInfo = deviceInfo
            )
        } else if (demandeType == DemandeType.DEVIS) {
            Treatment.Devis(
                codeSoin = title,
                beneficiaire = beneficiaire,
                documents = items.filterIsInstance<DocumentRef.TypedDocument>(),
                deviceInfo = deviceInfo,
            )
        } else null
    } catch (e: Exception) {
        null
    }

    /**
     * Requires favorite, a status with nom and codePostal, and fraisSoin and dateSoin on every
     * page, while adeliOrRpps is passed on without a check. It throws instead of returning null,
     * relying on the catch in getResult. An empty pages list gives an empty seances list.
     */
    private fun buildRemboursement(
        codeSoin: String,
        beneficiaire: Beneficiaire,
        documents: List<DocumentRef>,
        deviceInfo: DeviceInfo,
    ) = Treatment.SoinNonRembourse(
        codeSoin = codeSoin,
        beneficiaire = beneficiaire,
        documents = documents.filterIsInstance<DocumentRef.TypedDocument>(),
        remboursementAutreMutuelle = demandeSessionRepository.favorite ?: throw PreallocatedException.PREALLOCATED,
        deviceInfo = deviceInfo,
        praticien = demandeSessionRepository.status?.let { practitionerSearch ->
            Treatment.SoinNonRembourse.Praticien(
                nom = practitionerSearch.nom ?: throw PreallocatedException.PREALLOCATED,
                codePostal = practitionerSearch.codePostal ?: throw PreallocatedException.PREALLOCATED,
                numeroAdeli = practitionerSearch.adeliOrRpps,
            )
        } ?: throw PreallocatedException.PREALLOCATED,
        seances = demandeSessionRepository.pages.map {
            Treatment.SoinNonRembourse.Seance(
                fraisSoin = it.fraisSoin ?: throw PreallocatedException.PREALLOCATED,
                dateSoin = it.dateSoin ?: throw PreallocatedException.PREALLOCATED
            )
        }
    )
}
