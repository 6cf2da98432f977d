/*
 * Finds one SousCategorie in the cached simulation tree by narrowing through three ids in order:
 * posteId, categorieId, then sousCategorieId.
 */
package app.remote

import app.documents.Site
import app.logging.Logger
import app.benefits.model.SousCategorie

class FindSousCategorie(
	private val posteId: String,
	private val repository: ArbreSimulationRepositoryImpl,
	private val simulationId: String,
	private val request: Site,
	private val categorieId: String,
	private val sousCategorieId: String,
) {
	suspend operator fun invoke(): SousCategorie {
		Logger.instance.log("[getCategories] - START $posteId")
		// Each level uses first, so a missing id throws NoSuchElementException rather than
		// yielding null.
		return repository.fetchArbreFromCache(request, simulationId)
			.first { it.idPoste == posteId }
			.categories.first { it.idCategorie == categorieId }
			.sousCategories.first { it.idSousCategorie == sousCategorieId }
	}
}
