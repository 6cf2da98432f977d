/*
 * Loads synthesis data through a shared cache and wraps it in success results. Each call builds a
 * cache key, lets the cache return or load the raw response through the ClientApi service, then
 * hands that response to the mapper. Errors from loading or mapping are not caught here and reach
 * the caller.
 */
package app.network.synthesis

import app.mock.ClientApi
import app.network.ServiceFactory
import cache.CacheManager
import com.fendedex.espaceclient.data.dto.synthesis.SynthesisDTO
import synthesis.SemesterResult
import synthesis.SynthesisResult

class SynthesisRepositoryImpl(
    private val serviceFactory: ServiceFactory<ClientApi>,
    mapper: SynthesisMapperImpl,
    private val cacheManager: CacheManager
) : SynthesisApi {

    private val mapper: SynthesisMapper = mapper

    override suspend fun fetchSemesters(id: String): SemesterResult {
        val response = cacheManager.getCache("SYNTHESIS_CACHE_NAME")
            .getOrLoad("SYNTHESIS_CACHE_NAME/$id") {
                serviceFactory.get().withOverlayProgress(id)
            }
        val items = mapper.mapItems(response)
        return SemesterResult.SemesterSuccess(items)
    }

    override suspend fun postSynthesis(id: String, synthesisDTO: SynthesisDTO): SynthesisResult {
        // The key includes the id, both dates and the beneficiary, so each combination is cached
        // separately; for example, the same id with another dateFin gives a new entry.
        val response = cacheManager.getCache("SYNTHESIS_CACHE_NAME")
            .getOrLoad(
                "SYNTHESIS_CACHE_NAME/$id/${synthesisDTO.dateDebut}/${synthesisDTO.dateFin}/${synthesisDTO.idRcuBeneficiaire}"
            ) {
                serviceFactory.get().getYearWithIBAN(
                    id,
                    synthesisDTO.dateDebut,
                    synthesisDTO.dateFin,
                    synthesisDTO.idRcuBeneficiaire
                )
            }
        val synthesis = mapper.toSynthesisResult(response)
        return SynthesisResult.SynthesisSuccess(synthesis)
    }

}
