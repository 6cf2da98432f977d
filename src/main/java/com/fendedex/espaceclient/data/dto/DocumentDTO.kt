/*
 * Carries a named file for Gson as base64 text plus its MIME type; all three properties are
 * private.
 */
package com.fendedex.espaceclient.data.dto

import com.google.gson.annotations.SerializedName

data class DocumentDTO(
    @SerializedName("nom") private val nom : String,
    @SerializedName("fichier") private val base64 : String,
    @SerializedName("mimeType") private val mimeType : String,
)
