/*
 * Descends the cached simulation tree four levels, Poste, Categorie, SousCategorie and
 * GroupeActes, matching one id at each level to return a single GroupeActes.
 */
package app.remote

import app.documents.Site
import app.logging.Logger
import app.benefits.model.GroupeActes

class FindGroupeActe(
	private val posteId: String,
	private val repository: ArbreSimulationRepositoryImpl,
	private val simulationId: String,
	private val request: Site,
	private val categorieId: String,
	private val sousCategorieId: String,
	private val groupeActeId: String,
) {
	suspend operator fun invoke(): GroupeActes {
		Logger.instance.log("[getCategories] - START $posteId")
		// A missing id at any level throws NoSuchElementException, and a repeated id resolves to
		// its earliest entry.
		return repository.fetchArbreFromCache(request, simulationId)
			.first { it.idPoste == posteId }
			.categories.first { it.idCategorie == categorieId }
			.sousCategories.first { it.idSousCategorie == sousCategorieId }
			.groupesActes.first { it.idGroupeActe == groupeActeId }
	}
}
