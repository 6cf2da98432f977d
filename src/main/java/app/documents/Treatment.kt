/*
 * Sealed hierarchy of fully specified demands with non-null core fields. Each subclass fixes its
 * DemandeType through the base constructor, so callers never set type themselves, and a `when`
 * over Treatment is exhaustive.
 */
package app.documents

sealed class Treatment(val type: DemandeType) {

    abstract val beneficiaire: Beneficiaire
    abstract val codeSoin: String
    abstract val documents: List<DocumentRef.TypedDocument>

    data class Devis(
        override val codeSoin: String,
        override val beneficiaire: Beneficiaire,
        override val documents: List<DocumentRef.TypedDocument>,
        val deviceInfo: DeviceInfo
    ) : Treatment(DemandeType.DEVIS)

    data class SoinRembourse(
        override val codeSoin: String,
        override val beneficiaire: Beneficiaire,
        override val documents: List<DocumentRef.TypedDocument>,
        val remboursementAutreMutuelle: Boolean,
        val deviceInfo: DeviceInfo
    ) : Treatment(DemandeType.REMBOURSEMENT)

    /**
     * Shares DemandeType.REMBOURSEMENT with SoinRembourse, so code must check the subclass, not
     * `type`, to tell the two apart.
     */
    data class SoinNonRembourse(
        override val codeSoin: String,
        override val beneficiaire: Beneficiaire,
        val remboursementAutreMutuelle: Boolean,
        val praticien: Praticien,
        val seances: List<Seance>,
        override val documents: List<DocumentRef.TypedDocument>,
        val deviceInfo: DeviceInfo
    ) : Treatment(DemandeType.REMBOURSEMENT) {

        data class Praticien(
            val nom: String,
            val codePostal: String,
            val numeroAdeli: String?
        )

        // Unlike app.documents.Seance, both fields are required, so a session missing its cost or
        // date cannot be represented here.
        data class Seance(
            val fraisSoin: Double,
            val dateSoin: String
        )
    }
}
