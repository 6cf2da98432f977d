package com.fendedex.espaceclient.app.zalreren

/**
 * A simulation error: its code and act group go to the error route with the simulated ids.
 */
internal class SimulerIncludeConfirmAction(
    private val onSimulate: (String?, String?, String?, String?, String?) -> Unit,
    private val posteId: String,
    private val categorieId: String,
    private val sousCategorieId: String,
) : (String?, String?) -> Unit {
    override fun invoke(errorCode: String?, groupeActeId: String?) {
        onSimulate(errorCode, posteId, categorieId, sousCategorieId, groupeActeId)
    }
}
