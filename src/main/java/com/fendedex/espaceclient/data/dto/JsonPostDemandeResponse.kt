package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Réponse reçue quand une demande est postée
 */
@Keep
data class JsonPostDemandeResponse(@SerializedName("delaiTraitement") val delaiTraitement: Int)
