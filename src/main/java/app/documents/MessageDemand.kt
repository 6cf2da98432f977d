package app.documents

import androidx.fragment.app.v0_2

/**
 * toString labels differ from property names, such as emmeteur and piecesJointes.
 */
data class MessageDemand(
    val message: String,
    val date: String,
    val emitter: Int,
    val attachments: List<Attachment>,
) {
    // The emitter is printed through its name, not its raw value.
    override fun toString(): String =
        "MessageDemand(message=$message, date=$date, emmeteur=${v0_2.r(emitter)}, piecesJointes=$attachments)"
}
