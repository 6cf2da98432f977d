/*
 * Fetches the simulation tree straight from the remote service, bypassing fetchArbreFromCache, and
 * rebuilds it as Poste, Categorie, SousCategorie and GroupeActes objects.
 */
package app.remote

import app.documents.Site
import app.benefits.model.Categorie
import app.benefits.model.GroupeActes
import app.benefits.model.Poste
import app.benefits.model.SousCategorie

/**
 * Only request.id is sent to the service, paired with simulationId, and serviceFactory.get() runs
 * on every invoke.
 */
class ReloadCache(
	private val repository: ArbreSimulationRepositoryImpl,
	private val request: Site,
	private val simulationId: String,
) {
	// Fetches the simulation tree and maps the DTOs into the domain model
	suspend operator fun invoke(): List<Poste> =
		repository.serviceFactory.get()
			.getAllSimulationTree(request.id, simulationId)
			.map {
				// Poste takes positional arguments, so this order must match its constructor's
				// parameter order; each nested map keeps list size and order one to one.
				Poste(
					it.ordrePoste,
					it.idPoste,
					it.libellePoste,
					it.categories.map { categorie ->
						Categorie(
							ordreCategorie = categorie.ordreCategorie,
							idCategorie = categorie.idCategorie,
							libelleCategorie = categorie.libelleCategorie,
							sousCategories = categorie.sousCategories.map{ sousCategorie ->
								SousCategorie(
									ordreSousCategorie = sousCategorie.ordreSousCategorie,
									idSousCategorie = sousCategorie.idSousCategorie,
									libelleCatlibelleSousCategorieegorie = sousCategorie.libelleCatlibelleSousCategorieegorie,
									groupesActes = sousCategorie.groupesActes.map { groupe ->
										GroupeActes(
											idGroupeActe = groupe.idGroupeActe,
											libelleGroupeActe = groupe.libelleGroupeActe,
											ordreGroupeActe = groupe.ordreGroupeActe,
										)
									}
								)
							}
						)
					}
				)
			}
}
