/*
 * Holds one message with its date, emitter code and attachments; toString uses French field
 * labels.
 */
package app.documents

data class MessageDemand(
    val message: String,
    val date: String,
    val emitter: Int,
    val attachments: List<Attachment>,
) {
    override fun toString(): String =
        "MessageDemand(message=$message, date=$date, emmeteur=$emitter, piecesJointes=$attachments)"
}
