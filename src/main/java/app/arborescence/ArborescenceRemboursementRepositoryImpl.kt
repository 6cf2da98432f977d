/*
 * Loads the care type tree for a site and records it in the session store. The top level replaces
 * the current type details. Each sub-category branch is appended as sub-type details under its
 * parent code. Question nodes found at the top or one level down are saved as question details.
 */
package app.arborescence

import app.documents.CareItem
import app.documents.QuestionDetails
import app.documents.Site
import app.documents.SubTypeDetails
import app.documents.TypeDetails
import app.mock.ClientApi
import app.network.ServiceFactory
import com.fendedex.espaceclient.data.dto.JsonOption
import com.fendedex.espaceclient.data.dto.JsonTypeSoin
import service.error.ServiceErrorA

class ArborescenceRemboursementRepositoryImpl(
	private val arborescenceRemboursementServiceFactory: ServiceFactory<ClientApi>,
	private val arborescenceRemboursementSessionRepository : SessionStore) : TokenExchanger {

	override suspend fun requestToken(siteClinique: Site): TokenResult {
		val typeLevel = arborescenceRemboursementServiceFactory.get().submitFormWithProgressData(siteClinique.id)
		if(!(typeLevel.isNullOrEmpty()))
		{
			arborescenceRemboursementSessionRepository.update(TypeDetails(items = typeLevel.map {
				CareItem.CareType(
					when(it.options){
						is JsonOption.SousCategories -> 2
						is JsonOption.Question -> 3
						null -> 4
					},
					it.libelle,
					it.code,
					it.codeTypeSoin,
					it.snr)
			}))
			typeLevel.forEach { item ->
				if(item.options != null) {
					if (item.options is JsonOption.SousCategories){
						val opt = item.options as JsonOption.SousCategories
						// Despite its name, remove appends these details to the session's sub-type
						// list.
						arborescenceRemboursementSessionRepository.remove( SubTypeDetails(
							item.code,
							opt.titre,
							opt.note,
							opt.sousCategories.map {
								CareItem.CareSubType(
									when(it.options){
										is JsonOption.SousCategories -> 2
										is JsonOption.Question -> 3
										null -> 4
									},
									it.libelle,
									it.code,
									it.codeTypeSoin,
									it.snr)
							}
						))
						// Only questions are stored from this level; sub-categories nested deeper
						// are not read.
						opt.sousCategories.forEach{ sousCategorie -> registerQuestion(sousCategorie) }
					} else if(item.options is JsonOption.Question){
						registerQuestion(item)
					}
				}
			}
			// The loaded tree lives only in the session store, so success returns the shared Empty
			// result.
			return TokenResult.Empty.instance
		}
		// A null or empty response throws before anything is written, leaving the session
		// unchanged.
		throw ServiceErrorA.INSTANCE

	}

	fun registerQuestion(item : JsonTypeSoin){
		// Nodes without options or with sub-categories are skipped; only question nodes are saved.
		if(item.options == null) return
		if(item.options is JsonOption.Question){
			val opt = item.options as JsonOption.Question
			arborescenceRemboursementSessionRepository.save(QuestionDetails(
				item.code,
				opt.question,
				opt.reponses.map { response -> CareItem.CareResponse(response.libelle, response.code, response.codeTypeSoin, response.snr) }
			))
		}
	}
}
