/*
 * Lists the categories of the Poste matching posteId in the cached simulation tree.
 */
package app.remote

import app.documents.Site
import app.logging.Logger
import app.benefits.model.Categorie

class LoadCategories(
	private val posteId: String,
	private val repository: ArbreSimulationRepositoryImpl,
	private val simulationId: String,
	private val request: Site,
) {
	suspend operator fun invoke(): List<Categorie> {
		Logger.instance.log("[getCategories] - START $posteId")
		// An unknown posteId throws NoSuchElementException, while a Poste with no categories
		// yields an empty list.
		return repository.fetchArbreFromCache(request, simulationId)
			.first { it.idPoste == posteId }
			.categories
	}
}
