/*
 * Extension functions that convert the Gson models into app model objects field by field. Nested
 * DTOs convert through one another, so toPrice calls toPriceValue for each of its three bounds.
 */
@file:JvmName("QueryDTOKt")

package com.fendedex.espaceclient.data.dto.psv

import app.model.Address
import app.model.Characteristic
import app.model.Hourly
import app.model.Legal
import app.model.Opening
import app.model.Price
import app.model.PriceValue
import app.model.SuiviAdapter
import java.text.DecimalFormat

/**
 * Returns null when the list itself is null. Otherwise it returns one SuiviAdapter per speciality
 * in the same order, using the speciality's name as the label.
 */
fun List<SpecialityDTO>?.toSpecialities() = this?.map {
    SuiviAdapter(
        label = it.name,
        key = it.key,
        isKnown = it.isKnown,
        isRemotely = it.isRemotely,
    )
}

/**
 * Null hourly slots inside openings, which Gson may leave in the list, are dropped.
 */
fun AddressDTO.toAddress() = Address(
    id = this.id,
    linkRdv = this.linkRdv,
    sector = this.sector,
    disponibilities = this.disponibilities,
    platform = this.platform,
    characteristics = this.characteristics?.map {
        // Each characteristic is copied one to one, and a null characteristics list stays null.
        Characteristic(active = it.active, label = it.label)
    },
    expertises = this.expertises,
    address = this.address,
    telephone = this.telephone,
    openings = this.openings?.map { it1 -> Opening(day = it1.day, hourlies = it1.hourlies.mapNotNull { it?.let { it2 -> Hourly(start = it2.start, end = it2.end) } }) },
    accessibilities = this.accessibilities,
    infoLegals = this.infoLegals?.map { it2 -> Legal(labelInfo = it2.labelInfo, valeurInfo = it2.valeurInfo) },
    distance = this.distance
)

fun PriceDTO.toPrice() = Price(
    minPrice = this.minPrice?.toPriceValue(),
    averagePrice = this.averagePrice?.toPriceValue(),
    maxPrice = this.maxPrice?.toPriceValue(),
)

fun PriceValueDTO.toPriceValue() = PriceValue(
    // Formatted with one decimal at most, always with a dot as separator
    remnant = this.remnant?.let {
        // DecimalFormat rounds half-even and adds no grouping separator, so 12.34 becomes 12.3 and
        // 5.0 becomes 5. A locale with a decimal comma first produces 12,3, which the replace call
        // then corrects.
        DecimalFormat("#.#").format(it).replace(",", ".")
    },
    value = this.value,
)
