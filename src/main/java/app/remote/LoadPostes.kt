/*
 * Returns the whole cached simulation tree, the list of Poste for this site and simulation,
 * unchanged.
 */
package app.remote

import app.documents.Site
import app.benefits.model.Poste

class LoadPostes(
	private val repository: ArbreSimulationRepositoryImpl,
	private val request: Site,
	private val simulationId: String,
) {
	suspend operator fun invoke(): List<Poste> =
		repository.fetchArbreFromCache(request, simulationId)
}
