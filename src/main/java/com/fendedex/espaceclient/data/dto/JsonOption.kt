package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Sealed class regroupant tous les types de noeuds d'une branche de l'arbre de décision
 */
@Keep
sealed class JsonOption {

    /**
     * Noeud renvoyé quand l'arbre de décision renvoie une question à poser à l'adhérent
     */
    @Keep
    data class Question(
        @SerializedName("question") val question: String,
        @SerializedName("reponses") val reponses: List<Reponse>,
    ) : JsonOption() {
        /**
         * Gson fills these fields by reflection and skips Kotlin null checks, so a key missing
         * from the JSON leaves even the non-null properties null. Only codeTypeSoin is declared as
         * possibly absent.
         */
        @Keep
        data class Reponse(
            @SerializedName("code") val code: String,
            @SerializedName("libelle") val libelle: String,
            @SerializedName("snr") val snr: Boolean,
            @SerializedName("valeur") val valeur: String,
            @SerializedName("codeTypeSoin") val codeTypeSoin: String?
        )
    }

    /**
     * Noeud renvoyé quand l'arbre de décision renvoie un groupe de soins
     */
    @Keep
    data class SousCategories(
        @SerializedName("titre") val titre: String,
        @SerializedName("note") val note: String?,
        @SerializedName("sousCategories") val sousCategories: List<JsonTypeSoin>,
    ) : JsonOption()

}
