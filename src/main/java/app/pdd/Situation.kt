package app.pdd

/**
 * One situation of the PDD tree (GET v1/arborescence/pdd) with the proof documents it requires.
 */
data class Situation(
    val code: String,
    val label: String,
    val note: String?,
    val nbreDocumentsObligatoire: Int,
    val documents: List<String>,
) {
    val id: String get() = code

    /** The note is shown as the situation's tooltip. */
    val tooltip: String? get() = note

    val callback: String? get() = note
}
