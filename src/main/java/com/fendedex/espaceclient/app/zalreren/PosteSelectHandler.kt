package com.fendedex.espaceclient.app.zalreren

/**
 * Navigates to the selected poste of a beneficiary.
 */
internal class PosteSelectHandler(
    private val actions: ZalrerenNavigationActions,
    private val beneficiaryId: String
) : (String) -> Unit {
    /**
     * Prepends the beneficiaryId fixed at construction; only the poste id varies per call.
     */
    override fun invoke(it: String) = actions.posteAction.invoke(beneficiaryId, it)
}
