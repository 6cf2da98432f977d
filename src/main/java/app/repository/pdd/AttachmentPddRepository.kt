package app.repository.pdd

import app.pdd.Situation

/**
 * Reads the PDD situation tree, or one situation by its code.
 */
interface AttachmentPddRepository {
    suspend fun getArborescence(): List<Situation>

    suspend fun getSituationDetails(code: String): Situation?
}
