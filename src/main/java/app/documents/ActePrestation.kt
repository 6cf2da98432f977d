/*
 * Holds one care act as a value object: beneficiary, date, nature label, nullable amounts,
 * rejection details and site, typed as PrestationsBase.
 */
package app.documents

/**
 * presenceMessageRejet is its own constructor flag and is not derived from messagesRejet or
 * codesRejet.
 */
data class ActePrestation (

    val beneficiaire: String,

    val datePrestation: String,

    val libelleNaturePrestation: String,

    val depense: Float?,

    val securiteSociale: Float?,

    val mutuelle: Float?,

    val autreMutuelle: Float?,

    val presenceMessageRejet: Boolean,

    val messagesRejet: List<String>?,

    val codesRejet: List<String>?,

    val resteAPayer: Float?,

    val userUniverseSite : Site,

    val nbActes : Int,

    val prestatairesNames : String
    ) : PrestationsBase()
