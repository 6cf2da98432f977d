package app.documents

/**
 * The care type of a request, its code and its label.
 */
data class CareType(val code: String, val value: String?)
