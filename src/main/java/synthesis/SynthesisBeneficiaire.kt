/*
 * One beneficiary, with identifiers, name, and flags for card, eligibility and spending.
 */
package synthesis

data class SynthesisBeneficiaire(
    val noPersonneGarantie: String?,
    val idRcu: String?,
    val isAssurePrincipal: Boolean,
    val nom: String,
    val prenom: String,
    val hasCarteTp: Boolean,
    val eligiblePdd: Boolean,
    val hasSpending: Boolean
)
