package parcours

/**
 * One action to report, with its optional value (a position or a code).
 */
data class ParcoursItem(val code: ParcoursType, val valeur: Int?)
