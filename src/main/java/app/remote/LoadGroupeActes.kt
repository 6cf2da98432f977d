/*
 * Lists all GroupeActes under one SousCategorie, reached in the cached simulation tree through
 * posteId, then categorieId, then sousCategorieId.
 */
package app.remote

import app.documents.Site
import app.logging.Logger
import app.benefits.model.GroupeActes

class LoadGroupeActes(
	private val posteId: String,
	private val repository: ArbreSimulationRepositoryImpl,
	private val simulationId: String,
	private val request: Site,
	private val categorieId: String,
	private val sousCategorieId: String,
) {
	suspend operator fun invoke(): List<GroupeActes> {
		Logger.instance.log("[getCategories] - START $posteId")
		// Any unmatched id throws NoSuchElementException; the final list comes back unfiltered and
		// may be empty.
		return repository.fetchArbreFromCache(request, simulationId)
			.first { it.idPoste == posteId }
			.categories.first { it.idCategorie == categorieId }
			.sousCategories.first { it.idSousCategorie == sousCategorieId }
			.groupesActes
	}
}
