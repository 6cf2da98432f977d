package com.fendedex.espaceclient.app.repository.pdd

import app.documents.Beneficiaire

/**
 * How a beneficiary is named in the lists: first name, then last name.
 */
object AddressUiState {
    @JvmStatic
    fun getFullName(beneficiaire: Beneficiaire): String = "${beneficiaire.prenom} ${beneficiaire.nom}"
}
