package repository.suivi

import app.auth.FileResult
import app.devis.DevisDetail
import app.documents.Site

interface DevisDetailsRepository {
    suspend fun getDevisDetails(site: Site, id: String): DevisDetail

    /**
     * Saves the quote's PDF in Downloads and gives its file name.
     */
    suspend fun getDevisPdf(site: Site, devisId: String): FileResult
}
