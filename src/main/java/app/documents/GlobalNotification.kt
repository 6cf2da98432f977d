package app.documents

import androidx.fragment.app.t0_2

/**
 * toString labels differ from property names, so logs show titre, contenu and statut.
 */
data class GlobalNotification(
    val type: String,
    val title: String,
    val content: String,
    val status: Int,
    val statusLabel: String
) {
    // The status is printed through its name, not its raw value.
    override fun toString(): String =
        "GlobalNotification(type=$type, titre=$title, contenu=$content, statut=${t0_2.j(status)}, libelleStatut=$statusLabel)"
}
