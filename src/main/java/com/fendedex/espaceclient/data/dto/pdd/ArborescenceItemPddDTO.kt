/*
 * Gson-mapped record for one situation in a tree: its label and code, an optional note, the
 * document names, and how many are required.
 */
package com.fendedex.espaceclient.data.dto.pdd

import com.google.gson.annotations.SerializedName

data class ArborescenceItemPddDTO (
    @SerializedName("situation")
    val situation: String,

    @SerializedName("situationCode")
    val situationCode: String,

    @SerializedName("note")
    val note: String?,

    @SerializedName("nbreDocumentsObligatoire")
    val nbreDocumentsObligatoire: Int,

    @SerializedName("documents")
    val documents: List<String>
)
