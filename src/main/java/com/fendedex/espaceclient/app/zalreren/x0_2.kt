package com.fendedex.espaceclient.app.zalreren

import com.fendedex.espaceclient.app.zalreren.error.ErrorViewModel
import kotlinx.coroutines.CoroutineScope
import service.error.CodedServiceError

/**
 * Turns a service error code into a coded error and loads it into the error view model when run as
 * a coroutine body.
 */
class ZalrerenErrorCodeEffect(
    private val errorViewModel: ErrorViewModel,
    private val errorCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Codes are matched exactly and case-sensitively. Any code outside S001 to S006 falls back
        // to the S006 error.
        when (errorCode) {
            "S001" ->
                errorViewModel.loadErrorInfo(exception = CodedServiceError.CodedServiceErrorS001)

            "S002" ->
                errorViewModel.loadErrorInfo(exception = CodedServiceError.CodedServiceErrorS002)

            "S003" ->
                errorViewModel.loadErrorInfo(exception = CodedServiceError.CodedServiceErrorS003)

            "S004" ->
                errorViewModel.loadErrorInfo(exception = CodedServiceError.CodedServiceErrorS004)

            "S005" ->
                errorViewModel.loadErrorInfo(exception = CodedServiceError.CodedServiceErrorS005)


            "S006" ->
                errorViewModel.loadErrorInfo(exception = CodedServiceError.CodedServiceErrorS006)

            else ->
                errorViewModel.loadErrorInfo(exception = CodedServiceError.CodedServiceErrorS006)
        }

    }
}
