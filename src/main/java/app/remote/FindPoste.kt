/*
 * Returns the single Poste matching posteId from the cached simulation tree.
 */
package app.remote

import app.documents.Site
import app.logging.Logger
import app.benefits.model.Poste

class FindPoste(
	private val posteId: String,
	private val repository: ArbreSimulationRepositoryImpl,
	private val simulationId: String,
	private val request: Site,
) {
	suspend operator fun invoke(): Poste {
		Logger.instance.log("[getPoste] - START $posteId")
		// Throws NoSuchElementException when no Poste carries that id; if several do, the first
		// match wins.
		return repository.fetchArbreFromCache(request, simulationId)
			.first { it.idPoste == posteId }
	}
}
