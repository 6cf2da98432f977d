/*
 * Looks up one Categorie in the cached simulation tree, first by posteId, then by categorieId.
 */
package app.remote

import app.documents.Site
import app.logging.Logger
import app.benefits.model.Categorie

class FindCategorie(
	private val posteId: String,
	private val repository: ArbreSimulationRepositoryImpl,
	private val simulationId: String,
	private val request: Site,
	private val categorieId: String,
) {
	suspend operator fun invoke(): Categorie {
		Logger.instance.log("[getCategories] - START $posteId")
		// Either first call throws NoSuchElementException when no id matches, so a missing id
		// never comes back as null.
		return repository.fetchArbreFromCache(request, simulationId)
			.first { it.idPoste == posteId }
			.categories.first { it.idCategorie == categorieId }
	}
}
