/*
 * Holds one address record in which only id is required and every other detail, including nested
 * characteristics, openings and legal entries, may be null.
 */
package app.model

data class Address(
    val id: String,
    val linkRdv: String?,
    val sector: String?,
    val disponibilities: List<String>?,
    val platform: String?,
    val characteristics: List<Characteristic>?,
    val expertises: List<String>?,
    val address: String?,
    val telephone: String?,
    val openings: List<Opening>?,
    val accessibilities: List<String>?,
    val infoLegals: List<Legal>?,
    val distance: Double?
)
