package app.beneficiaire

import app.documents.Beneficiaire
import app.documents.Site

/**
 * The beneficiaries of the contract, loaded once per site.
 */
interface BeneficiaireRepository {
    suspend fun getBeneficiaire(site: Site, noPersonneGarantie: String): Beneficiaire?

    /**
     * The idRcu of each beneficiary with a request in progress.
     */
    suspend fun getIdRcus(site: Site): List<String>

    suspend fun getBeneficiaireByIdRcu(site: Site, idRcu: String): Beneficiaire?

    suspend fun isChildren(site: Site, idRcu: String): Boolean

    suspend fun getBeneficiairePrincipal(site: Site): Beneficiaire?

    suspend fun getBeneficiaires(site: Site): List<Beneficiaire>

    suspend fun clearCachedBeneficiareData()
}
