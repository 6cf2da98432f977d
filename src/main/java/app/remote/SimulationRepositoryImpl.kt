/*
 * Runs a two-step remote fetch on the injected dispatcher. The first call returns the simulation
 * result, and its idGroupeActe feeds a second call for the ponderations. The ponderation DTOs are
 * mapped to Ponderation objects and attached to the simulation through toSimulation. An
 * ApiCallException from either call reaches callers as an IllegalStateException.
 */
package app.remote

import app.benefits.model.Ponderation
import com.fendedex.espaceclient.app.benefits.model.SuiviAdapter
import app.mock.ClientApi
import app.network.ServiceFactory
import com.fendedex.espaceclient.data.dto.zalreren.toSimulation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.ApiCallException

class SimulationRepositoryImpl(
    private val profilBffApiServiceFactory: ServiceFactory<ClientApi>,
    private val dispatcher: CoroutineDispatcher
) : SettingsRemoteSource {

    /**
     * The second request needs simulationDto.idGroupeActe, so the two requests must stay in this
     * order and cannot run in parallel.
     */
    override suspend fun saveSettings(
        idcodeRegime: String,
        idSimulation: String,
        year: String,
        codeRegime: String,
        codeActe: String,
        codeGroupeActe: String?,
        codeContrat: Int?,
        montantFacture: Float?,
        carenceParent: Float?,
        maxParent: Float?
    ): SuiviAdapter {
        // withContext runs both network calls and the mapping on the supplied dispatcher and
        // returns the assembled result.
        return withContext(dispatcher) {
            try {
                // Only the first call uses this api; the ponderation call gets its own instance
                // from the factory.
                val api = profilBffApiServiceFactory.get()

                // Fetch the simulation result
                val simulationDto = api.isEmailValid(
                    idcodeRegime,
                    idSimulation,
                    year,
                    codeRegime,
                    codeActe,
                    codeGroupeActe,
                    codeContrat,
                    montantFacture,
                    carenceParent,
                    maxParent
                )

                // Fetch the ponderations
                val ponderationsDto = profilBffApiServiceFactory.get().isFromTpPartnership(
                    idcodeRegime,
                    idSimulation,
                    year,
                    codeRegime,
                    codeActe,
                    simulationDto.idGroupeActe
                )

                // Map the Ponderation DTOs to the domain model
                val ponderations = ponderationsDto.map {
                    Ponderation(
                        id = it.id,
                        libelle = it.libelle
                    )
                }

                // Assemble and return the complete Simulation model
                simulationDto.toSimulation(ponderations = ponderations)
            } catch (e: ApiCallException) {
                throw IllegalStateException()
            }
        }
    }
}
