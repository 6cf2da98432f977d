/*
 * Converts a GuideItemDTO to the app's GuideItem, copying the header fields and each description
 * in order, and adding the caller's nullable groupeActesId.
 */
@file:JvmName("GuideItemDTOKt")

package com.fendedex.espaceclient.data.dto.zalreren

import app.benefits.model.GuideItem
import app.benefits.model.GuideItemDescription

fun GuideItemDTO.toGuideItem(groupeActesId: String?) = GuideItem(
    groupeActesId = groupeActesId,
    headerIcon = headerIcon,
    headerLabel = headerLabel,
    lists = lists.map { GuideItemDescription(it.label, it.values) }
)
