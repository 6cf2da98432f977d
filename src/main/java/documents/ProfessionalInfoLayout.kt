package documents

/**
 * The type a user gives a scanned document; label names the document in the request.
 */
enum class ProfessionalInfoLayout(val label: String) {
    DECOMPTE("Facture"),
    AUTRE("Devis"),
    CARTE_DE_TIERS_PAYANT("Attestation de sécurité sociale"),
    ATTESTATION_MUTUELLE("Attestation mutuelle"),
    ORDONNANCE("Ordonnance");

    companion object {
        // The invoice type, under the name some callers give it.
        @JvmField val FACTURE = DECOMPTE
    }
}
