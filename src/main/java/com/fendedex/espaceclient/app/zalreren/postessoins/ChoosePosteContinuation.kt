/*
 * Loads the categories for the chosen poste and soin, picks the most direct navigation target they
 * allow, and stores it in the view model's state while clearing the loading flag.
 */
package com.fendedex.espaceclient.app.zalreren.postessoins

internal suspend fun PostesSoinsViewModel.choosePoste(posteId: String, soinId: String) {
    val site = universeRepository.getUniverseRequest()
    val categories = arbreSimulationRepository.loadCategories(site, posteId, soinId)
    // a single category (and sub-category) lets the user skip the intermediate screens
    val action =
        if (categories.size == 1) {
            // For example, one category with two sub-categories gives ByCategorie, and zero or
            // several categories give ById.
            val parcour = categories.first()
            if (parcour.sousCategories.size == 1)
                PosteAction.ByCategorieAndSousCategorie(
                    soinId,
                    parcour.idCategorie,
                    parcour.sousCategories.first().idSousCategorie
                )
            else
                PosteAction.ByCategorie(soinId, parcour.idCategorie)
        } else
            PosteAction.ById(soinId)

    // set action on current UI state
    while (true) {
        // If another update changed the state between this read and the write, compareAndSet fails
        // and the loop retries, so the other change is not lost.
        val current = mutableState.value
        if (mutableState.compareAndSet(current, current.copy(isLoading = false, action = action))) break
    }
}
