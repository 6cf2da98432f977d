/*
 * Carries a document type and an optional beneficiary id as fragment arguments.
 */
package dalnorio

data class DalnoRioFragmentArgs(
        val documentType: Int,
        val idRcuBeneficiaire: String?
)
