package app.network.interceptors

import com.google.gson.Gson
import com.fendedex.espaceclient.data.network.BFFErrorResponse
import app.http.Interceptor
import app.http.Response
import service.error.BffE015ServiceError
import service.error.BffE016ServiceError
import service.error.BffE018ServiceError
import service.error.CodedServiceErrorS001
import service.error.CodedServiceErrorS002
import service.error.CodedServiceErrorS003
import service.error.CodedServiceErrorS004
import service.error.CodedServiceErrorS005
import service.error.CodedServiceErrorS006
import service.error.GenericServiceError
import service.error.ServiceError
import service.error.UnauthorizedServiceError

class ErrorResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (!response.isSuccessful) {
            rn.a_2.a.b(response.toString())

            when (response.code) {
                400 -> {
                    // peekBody reads a copy of the body, so it can still be parsed before the
                    // response is closed.
                    val bffResponse = Gson().fromJson(
                        response.peekBody(Long.MAX_VALUE).string(),
                        BFFErrorResponse::class.java
                    )
                    response.close()

                    if (bffResponse != null) {
                        // Only the first message code decides the error; an unknown code becomes
                        // GenericServiceError.
                        val errorCode = BffErrorCode.values().find { errorCode ->
                            errorCode.code == bffResponse.status.messages.first().code
                        } ?: throw GenericServiceError
                        throw errorCode.exception
                    }
                    // An unparsable error body lets the response through
                    return response
                }

                // 401 and 403 both end in the same unauthorized error.
                401, 403 -> {
                    response.close()
                    throw UnauthorizedServiceError
                }
            }

            // Every other failing code, such as 500, becomes GenericServiceError.
            response.close()
            throw GenericServiceError
        }

        return response
    }

    enum class BffErrorCode(val code: String, val exception: ServiceError) {
        E015("E015", BffE015ServiceError),
        E016("E016", BffE016ServiceError),
        /**
         * E017 deliberately reuses the E015 error.
         */
        E017("E017", BffE015ServiceError),
        E018("E018", BffE018ServiceError),
        S001("S001", CodedServiceErrorS001),
        S002("S002", CodedServiceErrorS002),
        S003("S003", CodedServiceErrorS003),
        S004("S004", CodedServiceErrorS004),
        S005("S005", CodedServiceErrorS005),
        S006("S006", CodedServiceErrorS006);

        companion object
    }
}
