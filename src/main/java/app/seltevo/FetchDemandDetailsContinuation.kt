package app.seltevo

import app.documents.RefundStatus
import com.fendedex.espaceclient.app.home.suivi.demand.SelteVoArgs
import com.fendedex.espaceclient.app.home.suivi.demand.detail.SelteVoViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update

internal suspend fun SelteVoViewModel.fetchDemandDetails(demandArgs: SelteVoArgs) {
    state.update { oldState -> oldState.copy(isLoading = true) }

    demarcheRepository.fetchDemand(
        universeRepository.current(),
        demandArgs.idDemand,
        demandArgs.typeDemand
    ).let { demandResponse ->
        state.update { oldState ->
            // While the demand is pending, the first message from emitter 2 is flagged
            val firstPendingMessage = demandResponse.messages.firstOrNull { it.emitter == 2 }
            // A status matching no RefundStatus falls back to TRAITEMENT_EN_COURS, then goes
            // through the check below.
            val refundStatus = (RefundStatus.values().find { it.value == demandResponse.status }
                ?: RefundStatus.TRAITEMENT_EN_COURS)
                .let {
                    // In progress without dateDebutTraitement shows as DEMANDE_RECUE, so an
                    // unknown status lacking that date does too.
                    if (it == RefundStatus.TRAITEMENT_EN_COURS && demandResponse.dateDebutTraitement == null) {
                        RefundStatus.DEMANDE_RECUE
                    } else {
                        it
                    }
                }
            // A date that fails to format becomes "", but a null dateTraitement stays null because
            // ?.format throws nothing.
            oldState.copy(
                isLoading = false,
                state = refundStatus,
                dateDemande = demandResponse.dateDemande
                    .runCatching { format(shortDateFormatter.value) }
                    .getOrDefault(""),
                dateTraitement = demandResponse.dateTraitement
                    .runCatching { this?.format(shortDateFormatter.value) }
                    .getOrDefault(""),
                title = demandResponse.title,
                code = demandResponse.demandType?.code,
                beneficiary = demandResponse.beneficiary?.name,
                demandType = demandResponse.demandType,
                payment = demandResponse.payment,
                messages = demandResponse.messages.map { message ->
                    runCatching {
                        // LocalDateTime.parse needs ISO local date-time text such as
                        // 2022-06-05T10:15:30. isWaitingForAnswer compares by identity, so only
                        // the firstPendingMessage instance is flagged.
                        MessageDemandUi(
                            message = message.message,
                            date = LocalDateTime.parse(message.date).format(longDateFormatter.value),
                            emitter = message.emitter,
                            isWaitingForAnswer = refundStatus == RefundStatus.DEMANDE_EN_ATTENTE &&
                                message === firstPendingMessage,
                            attachments = buildDocumentItems(
                                newDocuments = message.attachments,
                                resetTextDisplayed = false
                            )
                        )
                    }.getOrElse {
                        // Any failure above, such as an unparsable date, keeps the text, emitter
                        // and attachments, blanks the date and leaves isWaitingForAnswer at its
                        // default.
                        MessageDemandUi(
                            message = message.message,
                            date = "",
                            emitter = message.emitter,
                            attachments = buildDocumentItems(
                                newDocuments = message.attachments,
                                resetTextDisplayed = false
                            )
                        )
                    }
                },
                groupedData = demandResponse.groupedData,
                extraInfo = demandResponse.extraInfo,
                piecesJointes = buildDocumentItems(
                    newDocuments = demandResponse.extraData,
                    resetTextDisplayed = true
                )
            )
        }
    }
}
