/*
 * Holds an insured person's profile as one immutable value: identity, capability flags, optional
 * address and mobile, OG codes and beneficiaries.
 */
package app.documents

data class Profil (

    val nom: String,

    val prenom: String,

    val idAssure: String,

    val isRadieDepuisMoins2ans : Boolean,

    val hasSimulateur : Boolean,

    val hasAutoDocProcessCapability : Boolean,

    val isEligiblePsv : Boolean,

    val hasDevis : Boolean,
    val hasWallet : Boolean,

    val address: String?,

    val codesOg: List<String>,

    val beneficiaries: List<Beneficiaire>,

    val mobile: Mobile?
) {
    /**
     * certifie defaults to true, so a Mobile built without it counts as certified.
     */
    data class Mobile (val numeroTelephone: String, val indicatifPays: String, val certifie: Boolean = true)

}
