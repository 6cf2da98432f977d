package repository

import app.documents.Site
import com.fendedex.espaceclient.app.home.compte.couverture.ContractsType

/**
 * The user's contracts on a site (GET v1/contrats).
 */
interface ContractsRepository {
    suspend fun getContracts(site: Site): List<Contract>
}

/**
 * A contract as the coverage screens show it; missing texts and dates are empty strings.
 */
data class Contract(val id: String, val type: ContractsType, val startDate: String, val endDate: String, val title: String)
