package data.cgu

import com.fendedex.espaceclient.data.dto.JsonCguRequest
import domain.result.CguResult

/**
 * Records the acceptance of the terms of use.
 */
interface CguRepository {
    suspend fun postCguDocument(request: JsonCguRequest): CguResult
}
