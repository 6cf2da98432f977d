/*
 * Mutable Gson target for four optional string keys; every field defaults to null, so absent keys
 * simply stay null.
 */
package com.fendedex.espaceclient.data.dto

import com.google.gson.annotations.SerializedName

data class PraticienDTO (
        @SerializedName("prenom")
        var prenom: String? = null,

        @SerializedName("nom")
        var nom: String? = null,

        @SerializedName("codePstale")
        var codePstale: String? = null,

        @SerializedName("numeroAdeli")
        var numeroAdeli: String? = null
)
