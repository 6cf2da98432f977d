package data.couverture

import app.auth.FileResult
import app.documents.Site

/**
 * The guarantees table (tableau de garanties) PDF of a site: whether it exists, and its download.
 */
interface CarteGarantieRepository {
    suspend fun getCarteGarantie(site: Site): FileResult

    suspend fun hasCarteGarantie(site: Site): Boolean
}
