/*
 * Turns failed HTTP responses into thrown service errors after the rest of the chain has run, and
 * lets successful ones through. A 400 body is parsed as a BFF error, and its first message code is
 * looked up in the enum table. 401 and 403 become the unauthorized error, and other failures
 * become the generic error. The response is closed before each throw so its connection is
 * released.
 */
package app.network.interceptors

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.fendedex.espaceclient.data.network.BFFErrorResponse
import okhttp3.Interceptor
import okhttp3.Response
import service.error.BffE015ServiceError
import service.error.BffE016ServiceError
import service.error.BffE018ServiceError
import service.error.CodedServiceError.CodedServiceErrorS001
import service.error.CodedServiceError.CodedServiceErrorS002
import service.error.CodedServiceError.CodedServiceErrorS003
import service.error.CodedServiceError.CodedServiceErrorS004
import service.error.CodedServiceError.CodedServiceErrorS005
import service.error.CodedServiceError.CodedServiceErrorS006
import service.error.GenericServiceError
import service.error.ServiceError
import service.error.UnauthorizedServiceError
import timber.log.Timber

class ErrorResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (!response.isSuccessful) {
            Timber.e(response.toString())

            when (response.code) {
                400 -> {
                    val bffResponse = try {
                        // peekBody reads a copy without consuming the body, so the response can
                        // still be returned intact when the parsed result is null.
                        Gson().fromJson(
                            response.peekBody(Long.MAX_VALUE).string(),
                            BFFErrorResponse::class.java
                        )
                    } catch (e: JsonParseException) {
                        response.close()
                        throw GenericServiceError
                    }

                    if (bffResponse != null) {
                        response.close()
                        // Only the first message code counts, and a code missing from the table
                        // becomes the generic error; for example, E017 throws BffE015ServiceError,
                        // the same error as E015.
                        val errorCode = BffErrorCode.values().find { errorCode ->
                            errorCode.code == bffResponse.status.messages.first().code
                        } ?: throw GenericServiceError
                        throw errorCode.exception
                    }
                    // An empty error body lets the response through
                    return response
                }

                401, 403 -> {
                    response.close()
                    throw UnauthorizedServiceError
                }
            }

            // Any other non-success code, such as 404 or 500, ends here.
            response.close()
            throw GenericServiceError
        }

        return response
    }

    /**
     * Lookup table from BFF message code to the error instance thrown, matched by exact string
     * equality.
     */
    enum class BffErrorCode(val code: String, val exception: ServiceError) {
        E015("E015", BffE015ServiceError),
        E016("E016", BffE016ServiceError),
        E017("E017", BffE015ServiceError),
        E018("E018", BffE018ServiceError),
        S001("S001", CodedServiceErrorS001.INSTANCE),
        S002("S002", CodedServiceErrorS002.INSTANCE),
        S003("S003", CodedServiceErrorS003.INSTANCE),
        S004("S004", CodedServiceErrorS004.INSTANCE),
        S005("S005", CodedServiceErrorS005.INSTANCE),
        S006("S006", CodedServiceErrorS006.INSTANCE);

        companion object
    }
}
