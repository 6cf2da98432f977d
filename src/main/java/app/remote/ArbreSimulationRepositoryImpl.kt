/*
 * Serves the simulation tree of postes, categories, sous-categories and groupes d'actes through
 * suspend functions, each run on the injected dispatcher. Most lookups build a one-shot helper
 * object from the ids and this repository, then invoke it. loadSousCategories instead walks the
 * tree returned by fetchArbreFromCache directly. That tree comes from a named cache entry keyed by
 * idRcu and is produced by ReloadCache when the entry must be loaded.
 */
package app.remote

import app.documents.Site
import cache.CacheManager
import app.mock.ClientApi
import app.logging.Logger
import app.benefits.model.Categorie
import app.benefits.model.Poste
import app.benefits.model.GroupeActes
import app.benefits.model.SousCategorie
import app.network.ServiceFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ArbreSimulationRepositoryImpl(
    private val cacheManager: CacheManager,
    internal val serviceFactory: ServiceFactory<ClientApi>,
    private val dispatcher: CoroutineDispatcher
) : RemoteDataSource {
    /**
     * The helper gets this repository instance along with the ids. withContext runs the whole
     * lookup on dispatcher and suspends the caller until the result is ready.
     */
    override suspend fun findPoste(site: Site, idRcu : String, posteId: String): Poste =
        withContext(dispatcher){
        return@withContext FindPoste(posteId, this@ArbreSimulationRepositoryImpl, idRcu, site).invoke();
    }

    override suspend fun loadCategories(site: Site, idRcu: String, posteId: String ): List<Categorie> =
        withContext(dispatcher) {
            return@withContext LoadCategories(posteId, this@ArbreSimulationRepositoryImpl, idRcu, site).invoke();
        }

    override suspend fun findCategorie(idRcu: String, site: Site, posteId: String, categorieId: String): Categorie =
        withContext(dispatcher) {
            return@withContext FindCategorie(posteId, this@ArbreSimulationRepositoryImpl, idRcu, site, categorieId).invoke();

        }
    override suspend fun loadSousCategories(idRcu: String, site: Site, posteId: String, categorieId: String): List<SousCategorie> =
        withContext(dispatcher){
            Logger.log("[getCategories] - START $posteId")
            // Takes the first poste whose idPoste matches, then its first categorie with a
            // matching idCategorie. If either id is absent, first throws NoSuchElementException,
            // which propagates out of withContext to the caller. Duplicate ids resolve to the
            // earliest match.
            return@withContext fetchArbreFromCache(site, idRcu)
                .first { it.idPoste == posteId
                }.categories.first { it.idCategorie == categorieId
                }.sousCategories
        }

    override suspend fun findSousCategorie(idRcu: String, site: Site, posteId: String, categorieId: String, sousCategorieId: String): SousCategorie =
        withContext(dispatcher){
            return@withContext FindSousCategorie(posteId, this@ArbreSimulationRepositoryImpl, idRcu, site, categorieId, sousCategorieId).invoke();

        }

    override suspend fun findGroupeActe(site: Site, idRcu : String, posteId: String, categorieId: String, sousCategorieId: String, acte : String): GroupeActes =
        withContext(dispatcher){
            return@withContext FindGroupeActe(posteId, this@ArbreSimulationRepositoryImpl, idRcu, site, categorieId, sousCategorieId, acte).invoke();

        }

    override suspend fun loadPostes(site: Site, idRcu: String): List<Poste> =
        withContext(dispatcher) {
            return@withContext LoadPostes(this@ArbreSimulationRepositoryImpl, site, idRcu).invoke();
        }

    override suspend fun loadGroupeActes(idRcu: String, site: Site, posteId: String, categorieId: String, sousCategorieId: String): List<GroupeActes> =
        withContext(dispatcher){
            return@withContext LoadGroupeActes(posteId, this@ArbreSimulationRepositoryImpl, idRcu, site, categorieId, sousCategorieId).invoke()
        }

    // The simulation tree is cached per simulation id
        internal suspend fun fetchArbreFromCache(
            site: Site,
            idRcu: String
        ): List<Poste> {
            // The cache name and the key prefix are the same literal, and the key only appends
            // idRcu. For example, idRcu "42" gives "ARBRE_SIMULATION_CACHE_NAME-42", and site
            // plays no part in the key. The lambda calling ReloadCache is the loader handed to
            // getOrLoad.
            return cacheManager.getCache("ARBRE_SIMULATION_CACHE_NAME").getOrLoad("ARBRE_SIMULATION_CACHE_NAME-$idRcu")
            {ReloadCache(this, site, idRcu)()}
        }

}
