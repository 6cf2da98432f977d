/*
 * Holds an attachment's id and name as a value; equality and hashing use both fields, so two
 * attachments match only when the id and the name both match.
 */
package app.documents

data class Attachment(val id: String, val name: String) {

    override fun toString(): String {
        return "PieceJointes(id=$id, nom=$name)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Attachment) return false

        if (id != other.id) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the id hash into the name hash with a multiplier of 31, so swapping the two values
        // usually yields a different hash.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
