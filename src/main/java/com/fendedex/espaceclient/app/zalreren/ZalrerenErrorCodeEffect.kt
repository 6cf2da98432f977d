/*
 * Loads error details into the ErrorViewModel by mapping an error code string to a
 * CodedServiceError instance. The CoroutineScope parameter is not used, and the work is a single
 * suspending loadErrorInfo call.
 */
package com.fendedex.espaceclient.app.zalreren

import com.fendedex.espaceclient.app.zalreren.error.ErrorViewModel
import app.error.loadErrorInfo
import kotlinx.coroutines.CoroutineScope
import service.error.CodedServiceError

class ZalrerenErrorCodeEffect(
    private val errorViewModel: ErrorViewModel,
    private val errorCode: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // S001 to S006 each map to the error instance of the same name. Any other code, for
        // example "X999", falls back to the S006 instance, so the view model always receives some
        // error.
        when (errorCode) {
            "S001" ->
                errorViewModel.loadErrorInfo(error = CodedServiceError.CodedServiceErrorS001.INSTANCE)

            "S002" ->
                errorViewModel.loadErrorInfo(error = CodedServiceError.CodedServiceErrorS002.INSTANCE)

            "S003" ->
                errorViewModel.loadErrorInfo(error = CodedServiceError.CodedServiceErrorS003.INSTANCE)

            "S004" ->
                errorViewModel.loadErrorInfo(error = CodedServiceError.CodedServiceErrorS004.INSTANCE)

            "S005" ->
                errorViewModel.loadErrorInfo(error = CodedServiceError.CodedServiceErrorS005.INSTANCE)


            "S006" ->
                errorViewModel.loadErrorInfo(error = CodedServiceError.CodedServiceErrorS006.INSTANCE)

            else ->
                errorViewModel.loadErrorInfo(error = CodedServiceError.CodedServiceErrorS006.INSTANCE)
        }

    }
}
