package domain

/**
 * The request as the beneficiary screen logs it: a new reimbursement request, or a quote sent
 * alongside the care (complementary request).
 */
enum class TypeDemande {
    NOUVELLE_DEMANDE,
    COMPLEMENTAIRE,
}
