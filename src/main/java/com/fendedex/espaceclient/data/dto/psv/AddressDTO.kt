/*
 * Gson-mapped description of one location, whose French JSON keys map to English property names,
 * with nested lists of CharacteristicDTO, OpeningDTO and LegalDTO.
 */
package com.fendedex.espaceclient.data.dto.psv

import com.google.gson.annotations.SerializedName

/**
 * Every property except id is nullable and mutable, so callers must handle any missing field,
 * including distance, a Double whose unit is not given here.
 */
data class AddressDTO (
    @SerializedName("id")
    var id: String,
    @SerializedName("lienRdv")
    var linkRdv: String?,
    @SerializedName("secteur")
    var sector: String?,
    @SerializedName("disponibilites")
    var disponibilities: List<String>?,
    @SerializedName("caracteristiques")
    var characteristics: List<CharacteristicDTO>?,
    @SerializedName("expertises")
    var expertises: List<String>?,
    @SerializedName("adresse")
    var address: String?,
    @SerializedName("telephone")
    var telephone: String?,
    @SerializedName("horairesOuverture")
    var openings: List<OpeningDTO>?,
    @SerializedName("accessibilite")
    var accessibilities: List<String>?,
    @SerializedName("informationsLegales")
    var infoLegals: List<LegalDTO>?,
    @SerializedName("distance")
    var distance: Double?,
    @SerializedName("plateformeRdvEnLigne")
    var platform: String?
)
