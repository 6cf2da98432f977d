/*
 * Pairs a list of care types with an id that defaults to "000".
 */
package app.documents

data class TypeDetails(
    val id: String = "000",
    val items: List<CareItem.CareType>,
)
