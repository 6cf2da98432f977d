/*
 * Gson target for a nested JSON payload: each object carries a name, a site and a list of contract
 * entries, each parsed into JsonUniversContract.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonUniverse(
    @SerializedName("univers") val universeName: String,
    @SerializedName("site") val site: String,
    @SerializedName("contrats") val contracts: List<JsonUniversContract>
) {
    @Keep
    data class JsonUniversContract(
        @SerializedName("numContrat") val numContract: String,
        @SerializedName("assurePrincipal") val assurePrincipal: Boolean,
        @SerializedName("codeOg") val codeOg: String,
        @SerializedName("codeEl") val codeEl: String,
        @SerializedName("radiePlus2Ans") val radiePlus2Ans: Boolean,
        @SerializedName("radieMoins2Ans") val radieMoins2Ans: Boolean,
        @SerializedName("prestation") val prestation: String,
        @SerializedName("type") val type: String,
        @SerializedName("finValidite") val finValidite: String?,
        @SerializedName("debutValidite") val debutValidite: String?,
        @SerializedName("ordrePrestation") val ordrePrestation: String?
    )
}
