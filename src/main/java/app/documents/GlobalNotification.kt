/*
 * Holds one notification's type, title, content and status; toString prints the fields under
 * French labels.
 */
package app.documents

data class GlobalNotification(
    val type: String,
    val title: String,
    val content: String,
    val status: Int,
    val statusLabel: String
) {
    override fun toString(): String =
        "GlobalNotification(type=$type, titre=$title, contenu=$content, statut=$status, libelleStatut=$statusLabel)"
}
