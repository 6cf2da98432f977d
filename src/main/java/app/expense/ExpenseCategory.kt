package app.expense

/**
 * Care category of a spending line in the synthesis; value is the backend's codeActe.
 */
enum class ExpenseCategory(val value: String) {
    OTHER("AUTRES"),
    PHARMACY("PHARMACIE"),
    MEDICAL("SOINS_DE_VIE"),
    DENTAL("DENTAIRE"),
    HOSPITAL("HOSPITALISATION"),
    OPTICAL("OPTIQUE"),
    TRANSPORT("TRANSPORT"),
    HEALTH("PREVENTION"),
    UNKNOWN("INCONNU")
}
