/*
 * Gson model of one professional, filled from the JSON keys named in each @SerializedName. Only
 * longitude, latitude, the speciality detail and distance come from the constructor, and every
 * other field starts from a fixed initial value. Equality, hashing and toString are written by
 * hand over all eighteen fields, in the same order that a data class would use. ResultDTO.toResult
 * reads these fields to build the app's Professional.
 */
package com.fendedex.espaceclient.data.dto.psv

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so the constructor parameters are not properties
 * and each one is copied into a field below. Gson writes the fields by reflection, so values
 * present in the JSON replace the initial values set here.
 */
class ProfessionalDTO(
    longitude: Double?,
    latitude: Double?,
    specialityDetail: SpecialityDTO?,
    distance: Double?,
) {
    @SerializedName("id")
    val id: String = "16102728-c05b-4eca-a730-1a378d2e4125"

    @SerializedName("idAdresse")
    val idAddress: String? = "dc77cab4-6e3a-448f-ad74-5735d359df2f"

    @SerializedName("nom")
    val name: String = "Dupont"

    @SerializedName("prenom")
    val firstName: String? = "Luc"

    @SerializedName("sexe")
    val gender: String? = "h"

    @SerializedName("photo")
    val picture: String? = null

    @SerializedName("ville")
    val city: String? = "Paris"

    /**
     * This takes the constructor parameter of the same name, as latitude, specialityDetail and
     * distance do.
     */
    @SerializedName("longitude")
    val longitude: Double? = longitude

    @SerializedName("latitude")
    val latitude: Double? = latitude

    @SerializedName("specialite")
    val speciality: String? = "medecin generaliste"

    /**
     * The type is inferred from the parameter, so it is SpecialityDTO?. When mapping, toResult
     * prefers this object's name and key over the flat speciality text.
     */
    @SerializedName("detailsSpecialite")
    val specialityDetail = specialityDetail

    @SerializedName("secteur")
    val sector: String? = "SECTEUR_1"

    /**
     * This starts as an empty list rather than null, but the declared type still accepts a null
     * from JSON.
     */
    @SerializedName("disponibilites")
    val disponibilities: List<String>? = emptyList()

    @SerializedName("plateformeRdvEnLigne")
    val platform: String? = "DOCTOLIB"

    @SerializedName("lienRdv")
    val linkRdv: String? = null

    @SerializedName("distance")
    val distance: Double? = distance

    /**
     * address and price start as null. When they are set, toResult converts them with toAddress
     * and toPrice.
     */
    @SerializedName("adresse")
    val address: AddressDTO? = null

    @SerializedName("tarifs")
    val price: PriceDTO? = null

    /**
     * Equality is checked field by field over all eighteen fields and returns false at the first
     * difference. Nested speciality, address and price rely on their own equals, and the
     * disponibilities lists compare element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfessionalDTO) return false
        if (id != other.id) return false
        if (idAddress != other.idAddress) return false
        if (name != other.name) return false
        if (firstName != other.firstName) return false
        if (gender != other.gender) return false
        if (picture != other.picture) return false
        if (city != other.city) return false
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false
        if (speciality != other.speciality) return false
        if (specialityDetail != other.specialityDetail) return false
        if (sector != other.sector) return false
        if (disponibilities != other.disponibilities) return false
        if (platform != other.platform) return false
        if (linkRdv != other.linkRdv) return false
        if (distance != other.distance) return false
        if (address != other.address) return false
        if (price != other.price) return false
        return true
    }

    /**
     * The hash combines the same fields in the same order as equals, multiplying the running
     * result by 31 before adding each one, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (idAddress?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (speciality?.hashCode() ?: 0)
        result = 31 * result + (specialityDetail?.hashCode() ?: 0)
        result = 31 * result + (sector?.hashCode() ?: 0)
        result = 31 * result + (disponibilities?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (linkRdv?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field in declaration order, with nested objects shown through their own
     * toString.
     */
    override fun toString(): String =
        "ProfessionalDTO(id=$id, idAddress=$idAddress, name=$name, firstName=$firstName, gender=$gender, " +
            "picture=$picture, city=$city, longitude=$longitude, latitude=$latitude, speciality=$speciality, " +
            "specialityDetail=$specialityDetail, sector=$sector, disponibilities=$disponibilities, " +
            "platform=$platform, linkRdv=$linkRdv, distance=$distance, address=$address, price=$price)"
}
