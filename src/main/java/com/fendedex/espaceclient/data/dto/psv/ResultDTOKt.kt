/*
 * Converts one result page into the app state by copying the pagination and mapping each
 * professional into the app model.
 */
@file:JvmName("ResultDTOKt")

package com.fendedex.espaceclient.data.dto.psv

import app.model.PaginationResponse
import app.model.PddBeneficiaireState
import app.model.Professional

fun ResultDTO.toResult(): PddBeneficiaireState {
    // PaginationResponse is built by position, so the argument order alone decides which value
    // fills which parameter.
    val pagination = PaginationResponse(
        pagination.totalElements,
        pagination.pageTotal,
        pagination.pageNumber,
        pagination.numberElements,
        pagination.size,
        pagination.firstPage,
        pagination.lastPage,
    )
    // The order of professionals is kept. A null firstName becomes an empty string, and the
    // speciality detail's name wins over the flat speciality text, which is used only when the
    // detail is null.
    val professionals = contents.map {
        Professional(
            id = it.id,
            idAddress = it.idAddress,
            name = it.name,
            firstName = it.firstName ?: "",
            gender = it.gender,
            picture = it.picture,
            city = it.city,
            longitude = it.longitude,
            latitude = it.latitude,
            speciality = it.specialityDetail?.name ?: it.speciality,
            specialityKey = it.specialityDetail?.key,
            sector = it.sector,
            address = it.address?.toAddress(),
            price = it.price?.toPrice(),
            disponibilities = it.disponibilities,
            platform = it.platform,
            linkRdv = it.linkRdv,
            distance = it.distance,
        )
    }

    return PddBeneficiaireState(
        pagination = pagination,
        professionals = professionals,
    )
}
