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
    // Any exception that is not a CodedServiceError is rethrown unchanged to the caller.
    val error = error as? CodedServiceError ?: throw error
    // This when has no else, so each new CodedServiceError case must be mapped here before it
    // compiles.
    val messageID = when (error) {
        CodedServiceErrorS001 -> R.string.zalreren_error_s001_message
        CodedServiceErrorS002 -> R.string.zalreren_error_s002_message
        CodedServiceErrorS003 -> R.string.zalreren_error_s003_message
        CodedServiceErrorS004 -> R.string.zalreren_error_s004_message
        CodedServiceErrorS005 -> R.string.zalreren_error_s005_message
        CodedServiceErrorS006 -> R.string.zalreren_error_s006_message
    }

    // Only S001 and S002 offer the FAQ and reload actions; other codes show the message alone.
    val buttonList = when (error) {
        CodedServiceErrorS003,
        CodedServiceErrorS004,
        CodedServiceErrorS005,
        CodedServiceErrorS006 -> listOf()

        CodedServiceErrorS001,
        CodedServiceErrorS002 -> listOf(ErrorAction.FAQ, ErrorAction.RELEAD)
    }

    // Replacing the whole state clears loading, so toUiState yields FunctionalError.
    state.update {
        ErrorViewModelState(
            loading = false,
            message = messageID,
            buttons = buttonList
        )
    }
}
