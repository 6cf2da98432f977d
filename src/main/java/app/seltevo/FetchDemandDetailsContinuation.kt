/*
 * Loads one demand from the repository and turns the response into screen state in a single
 * update. isLoading is raised before the request and lowered in the same copy that fills the
 * fields. The raw status is mapped to a RefundStatus, and dates are formatted with the view
 * model's formatters. Each message becomes a MessageDemandUI whose reply flag depends on that
 * mapped status, and attachments on messages and on the demand go through buildDocumentItems.
 */
package app.seltevo

import app.documents.RefundStatus
import com.fendedex.espaceclient.app.home.suivi.demand.SelteVoArgs
import com.fendedex.espaceclient.app.home.suivi.demand.detail.SelteVoViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update

internal suspend fun SelteVoViewModel.fetchDemandDetails(demandArgs: SelteVoArgs) {
    // Raising isLoading first lets the screen show progress while the suspending repository call
    // below runs.
    state.update { oldState -> oldState.copy(isLoading = true) }

    // The response is merged into the current state through update, so fields this copy does not
    // set keep their latest values; update may rerun its lambda if state changes meanwhile, which
    // only rebuilds the copy.
    demarcheRepository.getSelteVo(
        universeRepository.universeRequest,
        demandArgs.idDemand,
        demandArgs.typeDemand
    ).let { demandResponse ->
        state.update { oldState ->
            // While the demand is pending, the first message from emitter 2 is flagged
            val firstPendingMessage = demandResponse.messages.firstOrNull { it.emitter == 2 }
            // The lookup matches each RefundStatus value against the response status, and a status
            // with no match falls back to TRAITEMENT_EN_COURS before the date check. Example: an
            // unknown status with dateTraitement set stays TRAITEMENT_EN_COURS, while with
            // dateTraitement null it becomes DEMANDE_RECUE.
            val refundStatus = (RefundStatus.values().find { it.value == demandResponse.status }
                ?: RefundStatus.TRAITEMENT_EN_COURS)
                .let {
                    // In progress without dateTraitement shows as DEMANDE_RECUE, so an
                    // unknown status lacking that date does too.
                    if (it == RefundStatus.TRAITEMENT_EN_COURS && demandResponse.dateTraitement == null) {
                        RefundStatus.DEMANDE_RECUE
                    } else {
                        it
                    }
                }
            // A formatting failure gives an empty date string, but a null dateTraitement succeeds
            // as null and stays null rather than empty. code is null when careType is null, and
            // beneficiary is null without beneficiare, otherwise prenom, a space, then nom.
            oldState.copy(
                isLoading = false,
                state = refundStatus,
                demandDate = demandResponse.dateDemande
                    .runCatching { format(shortDateFormatter.value) }
                    .getOrDefault(""),
                dateTraitement = demandResponse.dateTraitement
                    .runCatching { this?.format(shortDateFormatter.value) }
                    .getOrDefault(""),
                title = demandResponse.objet,
                code = demandResponse.careType?.code,
                beneficiary = demandResponse.beneficiare?.let { "${it.prenom} ${it.nom}" },
                careType = demandResponse.careType,
                practitioner = demandResponse.praticien,
                messages = demandResponse.messages.map { message ->
                    runCatching {
                        // LocalDateTime.parse needs ISO local date-time text such as
                        // 2022-06-05T10:15:30. canReplay compares by identity, so only
                        // the firstPendingMessage instance is flagged.
                        MessageDemandUI(
                            message = message.message,
                            date = LocalDateTime.parse(message.date).format(longDateFormatter.value),
                            emmeteur = if (message.emitter == 2) MessageEmitter.RECEPTEUR else MessageEmitter.EMETTEUR,
                            canReplay = refundStatus == RefundStatus.DEMANDE_EN_ATTENTE &&
                                message === firstPendingMessage,
                            piecesJointes = buildDocumentItems(message.attachments, false)
                        )
                    }.getOrElse {
                        // Any failure above, such as an unparsable date, keeps the text, emitter
                        // and attachments, blanks the date and leaves canReplay at its
                        // default.
                        MessageDemandUI(
                            message = message.message,
                            date = "",
                            emmeteur = if (message.emitter == 2) MessageEmitter.RECEPTEUR else MessageEmitter.EMETTEUR,
                            piecesJointes = buildDocumentItems(message.attachments, false)
                        )
                    }
                },
                groupedData = demandResponse.groupedData,
                extraData = demandResponse.extraData,
                piecesJointes = buildDocumentItems(demandResponse.pieceJointesClient, true)
            )
        }
    }
}
