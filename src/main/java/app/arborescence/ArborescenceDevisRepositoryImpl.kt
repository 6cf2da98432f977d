/*
 * Fetches the estimate types from the client API and maps each one to a CareEstimate inside a
 * Success result; a null or empty list is thrown as an error.
 */
package app.arborescence

import app.documents.CareItem
import app.mock.ClientApi
import app.network.ServiceFactory
import com.fendedex.espaceclient.data.dto.JsonTypeDevis
import service.error.ServiceErrorA

class ArborescenceDevisRepositoryImpl(private val serviceFactory: ServiceFactory<ClientApi>) : TokenFetcher{

	override suspend fun fetchToken(): ArborescenceDevisResult {
		val typeDevis = serviceFactory.get().getChipsListSms()
		if(!(typeDevis.isNullOrEmpty())) return ArborescenceDevisResult.Success( typeDevis.map {
			CareItem.CareEstimate(it.code,
				it.libelle,
				it.redirection == "Non déployé")
		})
		throw ServiceErrorA.INSTANCE
	}
}
