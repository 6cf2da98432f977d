/*
 * Carries one result record whose fields are all nullable and default to null, so an instance can
 * be built from any subset of named values.
 */
package app.model

data class ItemResponse(
    val id: String? = null,
    val idAddress: String? = null,
    val name: String? = null,
    val key: String? = null,
    val isKnown: Boolean? = null,
    val isRemotely: Boolean? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val city: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val speciality: String? = null,
    val sector: String? = null,
    val disponibilities: List<String>? = null,
    val platform: String? = null,
)
