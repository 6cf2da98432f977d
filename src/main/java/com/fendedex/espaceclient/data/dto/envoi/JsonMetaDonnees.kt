package com.fendedex.espaceclient.data.dto.envoi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class contenant les descripteurs d'une demande
 *
 * @property numeroAssure la valeur du numéro d'assuré, propriété SerializedName = "numeroAssure"
 * @property numeroBeneficiaire la valeur du numéro de bénéficiaire, propriété SerializedName = "numeroBeneficiaire"
 * @property codeSoin la valeur du code de soin, propriété SerializedName = "codeSoin"
 */
@Keep
data class JsonMetaDonnees (
    @SerializedName("numeroAssure") val numeroAssure: String,
    @SerializedName("numeroBeneficiaire") val numeroBeneficiaire: String,
    @SerializedName("codeSoin") val codeSoin: String
)
