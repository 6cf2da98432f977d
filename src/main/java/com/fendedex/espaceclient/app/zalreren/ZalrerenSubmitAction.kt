/*
 * Inserts the held beneficiary, fiche and category ids between the two call arguments, passing the
 * first argument before them and the second last.
 */
package com.fendedex.espaceclient.app.zalreren

internal class ZalrerenSubmitAction(
    private val onSubmit: (String, String, String, String, String) -> Unit,
    private val beneficiaryId: String,
    private val ficheId: String,
    private val categorieId: String
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        onSubmit(p1, beneficiaryId, ficheId, categorieId, p2)
    }
}
