package app.documents

/**
 * A person covered by the contract. The synthesis knows only the idRcu and first name of each.
 */
data class Beneficiaire(
    val noPersonneGarantie: String?,
    val idRcu: String?,
    val isAssurePrincipal: Boolean,
    val nom: String,
    val prenom: String,
    val hasCarteTp: Boolean,
    val eligiblePdd: Boolean,
    val initial: String?,
    val codeColor: String?,
    val rang: Int,
    val typeBeneficiaire: String?,
) {
    constructor(idRcu: String?, prenom: String) :
        this(null, idRcu, false, "", prenom, false, false, null, null, 0, null)
}
