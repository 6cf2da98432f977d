/*
 * Holds a demand in progress as mutable fields that all default to null, false or empty, so it can
 * start blank and be filled in step by step.
 */
package app.documents

data class DemandSession(
    var typeDemande: DemandeType? = null,
    var codeSoin: String? = null,
    var codeTypeSoin: String? = null,
    var typeSoin: String? = null,
    var beneficiaire: Beneficiaire? = null,
    var remboursementAutreMutuelle: Boolean? = null,
    var isSnr: Boolean = false,
    var praticien: PraticienSearch = PraticienSearch(),
    var seances: MutableList<Seance> = mutableListOf(),
    var documents: MutableList<DocumentRef> = mutableListOf(),
    var isFinalStep: Boolean = false
)
