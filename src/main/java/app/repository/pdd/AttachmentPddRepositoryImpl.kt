/*
 * Reads the tree of attachment situations from the client API, turns each DTO into a Situation,
 * and loads the list through a cache. Both methods use the same cache name, key and mapping.
 * getArborescence runs on the injected dispatcher, while getSituationDetails runs in the caller's
 * context.
 */
package app.repository.pdd

import cache.CacheManager
import service.error.ServiceError
import app.mock.ClientApi
import app.pdd.Situation
import app.network.ServiceFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AttachmentPddRepositoryImpl(
    private val cacheManager: CacheManager,
    private val profilBffApiServiceFactory: ServiceFactory<ClientApi>,
    private val dispatcher: CoroutineDispatcher
) : AttachmentPddRepository {

    /**
     * A ServiceError yields an empty list, so callers cannot tell a failed call from an empty
     * tree.
     */
    override suspend fun getArborescence(): List<Situation> {
        return withContext(dispatcher) {
            try {
                val offreProduit = cacheManager.getCache("Attachment_PDD_CACHE_NAME").load("Attachment_PDD_CACHE_NAME") {
                    // situationCode becomes code and situation becomes label, while the other
                    // fields keep their names.
                    profilBffApiServiceFactory.get().getArborescencePdd().map { situationDTO ->
                        Situation(
                            code = situationDTO.situationCode,
                            label = situationDTO.situation,
                            note = situationDTO.note,
                            nbreDocumentsObligatoire = situationDTO.nbreDocumentsObligatoire,
                            documents = situationDTO.documents
                        )
                    }
                }
                offreProduit
            } catch (e: ServiceError) {
                emptyList()
            }
        }
    }

    /**
     * No ServiceError is caught here, so a failed load reaches the caller rather than giving an
     * empty list.
     */
    override suspend fun getSituationDetails(code: String): Situation? {
        val situations = cacheManager.getCache("Attachment_PDD_CACHE_NAME").load("Attachment_PDD_CACHE_NAME") {
            profilBffApiServiceFactory.get().getArborescencePdd().map { situationDTO ->
                Situation(
                    code = situationDTO.situationCode,
                    label = situationDTO.situation,
                    note = situationDTO.note,
                    nbreDocumentsObligatoire = situationDTO.nbreDocumentsObligatoire,
                    documents = situationDTO.documents
                )
            }
        }

        // Returns the first Situation whose code matches, or null when none does.
        return situations.find { it.code == code }
    }
}
