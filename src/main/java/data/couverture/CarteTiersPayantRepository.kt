package data.couverture

import app.auth.FileResult
import app.documents.Site

/**
 * The tiers-payant card PDF of the main member or of one beneficiary (GET v1/cartesTP).
 */
interface CarteTiersPayantRepository {
    suspend fun getCarteTiersPayant(site: Site, beneficiaryId: String?): FileResult
}
