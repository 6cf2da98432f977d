/*
 * Fetches the site's contract records by site id and maps each one to a Contract. A missing
 * number, date or title is replaced by an empty string, and the contract type is derived from the
 * prestation and its order.
 */
package repository

import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import com.fendedex.espaceclient.app.home.compte.couverture.ContractsType
import contract.ContractOrderPrestation
import contract.PrestationType

class ContractsRepositoryImpl(private val apiServiceFactory: ServiceFactory<ClientApi>) : ContractsRepository {

    /**
     * A PREVOYANCE prestation is a provident contract; otherwise the first-paying order is the
     * principal contract and any other order a complementary one.
     */
    override suspend fun getContracts(site: Site): List<Contract> =
        apiServiceFactory.get().writeScanResultWithCounter(site.id).map {
            Contract(
                id = it.numContract ?: "",
                type = when {
                    // This check runs first, so a PREVOYANCE prestation maps to PREVOYANCE
                    // whatever its order; e.g. ordre PREMIER with prestation PREVOYANCE still
                    // gives PREVOYANCE.
                    it.prestation == PrestationType.PREVOYANCE.value -> ContractsType.PREVOYANCE
                    // Any order other than PREMIER's value falls through to COMPLEMENTAIRE.
                    it.ordrePrestation == ContractOrderPrestation.PREMIER.value -> ContractsType.PRINCIPAL
                    else -> ContractsType.COMPLEMENTAIRE
                },
                startDate = it.debutValidite ?: "",
                endDate = it.finValidite ?: "",
                title = it.titreContrat ?: "",
            )
        }
}
