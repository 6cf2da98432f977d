/*
 * Turns an exception into error screen content for ErrorViewModel. It picks a message resource and
 * a button list for each coded error, then publishes them as a finished, not loading, state. Any
 * exception that is not a CodedServiceError is rethrown to the caller unchanged.
 */
package app.error

import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.zalreren.error.ErrorViewModel
import kotlinx.coroutines.flow.update
import service.error.CodedServiceError
import service.error.CodedServiceError.CodedServiceErrorS001
import service.error.CodedServiceError.CodedServiceErrorS002
import service.error.CodedServiceError.CodedServiceErrorS003
import service.error.CodedServiceError.CodedServiceErrorS004
import service.error.CodedServiceError.CodedServiceErrorS005
import service.error.CodedServiceError.CodedServiceErrorS006

suspend fun ErrorViewModel.loadErrorInfo(error: Exception) {
    val error = error as? CodedServiceError ?: throw error
    // Each CodedServiceError case is mapped here; an unmapped one is rethrown unchanged.
    val messageID = when (error) {
        is CodedServiceErrorS001 -> R.string.zalreren_error_s001_message
        is CodedServiceErrorS002 -> R.string.zalreren_error_s002_message
        is CodedServiceErrorS003 -> R.string.zalreren_error_s003_message
        is CodedServiceErrorS004 -> R.string.zalreren_error_s004_message
        is CodedServiceErrorS005 -> R.string.zalreren_error_s005_message
        is CodedServiceErrorS006 -> R.string.zalreren_error_s006_message
        else -> throw error
    }

    // S001 and S002 offer FAQ then reload, in that order; S003 to S006 show only the message, so
    // the panel draws no buttons.
    val buttonList = when (error) {
        is CodedServiceErrorS003,
        is CodedServiceErrorS004,
        is CodedServiceErrorS005,
        is CodedServiceErrorS006 -> listOf()

        is CodedServiceErrorS001,
        is CodedServiceErrorS002 -> listOf(ErrorAction.FAQ, ErrorAction.RELEAD)
        else -> throw error
    }

    // The whole state is replaced, so earlier values are dropped rather than merged.
    state.update {
        ErrorViewModelState(
            loading = false,
            message = messageID,
            buttons = buttonList
        )
    }
}
