package com.fendedex.espaceclient.app.zalreren

/**
 * Navigates to a simulation from the sub-category selection screen.
 */
internal class SimulationSelectHandler(
    private val actions: ZalrerenNavigationActions,
    private val beneficiaryId: String
) : (String, String, String) -> Unit {
    override fun invoke(posteId: String, categorieId: String, sousCategorieId: String) {
        // beneficiaryId comes first, matching the route order in NavigateToSimulation.
        actions.simulationAction.invoke(beneficiaryId, posteId, categorieId, sousCategorieId)
    }
}
