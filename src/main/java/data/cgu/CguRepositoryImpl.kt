/*
 * Posts a CGU request through a ClientApi from the service factory and wraps the response in
 * CguResult.Success.
 */
package data.cgu

import app.mock.ClientApi
import com.fendedex.espaceclient.data.dto.JsonCguRequest
import app.network.ServiceFactory
import domain.result.CguResult

class CguRepositoryImpl
    (private val serviceFactory: ServiceFactory<ClientApi>) : CguRepository {

    // Calls create() on every invocation; nothing is caught, so any exception from the call
    // reaches the caller instead of a non-Success result.
    override suspend fun postCguDocument(request : JsonCguRequest): CguResult =
        CguResult.Success(
            serviceFactory
                .create()
                .getHasEmailAttachedToRizziwi(request)
        )
}
