/*
 * Title-cases text word by word; blank input returns an empty string.
 */
package repository.suivi

fun String.capitalizeWords(): String {
    if (this.isBlank()) {
        return ""
    }
    return this.trim().split("\\s+".toRegex()).joinToString(" ") { word ->
        word.substring(0, 1).uppercase() + word.substring(1).lowercase()
    }
}
