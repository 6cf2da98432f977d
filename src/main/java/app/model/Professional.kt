package app.model

/**
 * A health professional at one address, as listed by the search and shown in its detail.
 */
data class Professional(
    val id: String,
    val idAddress: String?,
    val name: String,
    val firstName: String,
    val gender: String?,
    val picture: String?,
    val city: String?,
    val longitude: Double?,
    val latitude: Double?,
    val speciality: String?,
    val specialityKey: String?,
    val sector: String?,
    val address: Address?,
    val price: Price?,
    val disponibilities: List<String>?,
    val platform: String?,
    val linkRdv: String?,
    val distance: Double?,
)
