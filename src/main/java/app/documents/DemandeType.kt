package app.documents

/**
 * The kind of request. The order counts: DemandeTypeMapper maps by ordinal.
 */
enum class DemandeType {
    REMBOURSEMENT,
    DEVIS,
}
