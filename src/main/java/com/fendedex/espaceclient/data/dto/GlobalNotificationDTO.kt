/*
 * Gson model of a notification made of five text fields that JSON fills by reflection, since each
 * setter is private. Equality, hashing and text form all read every field, so each one must be
 * present before they are used.
 */
package com.fendedex.espaceclient.data.dto

import com.google.gson.annotations.SerializedName

class GlobalNotificationDTO {
    /**
     * If the JSON lacks this key, the lateinit property stays unset, and reading it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("type")
    lateinit var type: String
        private set

    @SerializedName("titre")
    lateinit var titre: String
        private set

    @SerializedName("contenu")
    lateinit var contenu: String
        private set

    @SerializedName("statut")
    lateinit var statut: String
        private set

    @SerializedName("libelleStatut")
    lateinit var libelleStatut: String
        private set

    /**
     * Two notifications are equal only when all five strings match, compared in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalNotificationDTO) return false
        return type == other.type &&
            titre == other.titre &&
            contenu == other.contenu &&
            statut == other.statut &&
            libelleStatut == other.libelleStatut
    }

    /**
     * Folds the five field hashes with the usual multiply-by-31 scheme, so the same strings in a
     * different order give a different hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + titre.hashCode()
        result = 31 * result + contenu.hashCode()
        result = 31 * result + statut.hashCode()
        result = 31 * result + libelleStatut.hashCode()
        return result
    }

    override fun toString(): String =
        "GlobalNotificationDTO(type=$type, titre=$titre, contenu=$contenu, statut=$statut, libelleStatut=$libelleStatut)"
}
