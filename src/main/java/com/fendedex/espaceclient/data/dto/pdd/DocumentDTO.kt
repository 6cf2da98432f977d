/*
 * Gson-mapped file payload holding a name, its content as a Base64 string, and its MIME type.
 */
package com.fendedex.espaceclient.data.dto.pdd

import com.google.gson.annotations.SerializedName

data class DocumentDTO (
    @SerializedName("nom")
    val nom: String,

    @SerializedName("base64")
    val base64: String,

    @SerializedName("mimeType")
    val mimeType: String
)
