/*
 * Turns NavHostController calls of the arborescence flow into function objects that screens take
 * as plain callbacks. Forward actions fill a route template by literal placeholder replacement and
 * navigate there; the error action also picks pop-up options, and the root action pops back
 * instead.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

/**
 * Navigation callbacks of the ZALREREN flow.
 */
class ZalrerenNavigationActions(navController: NavHostController) {
    val arborescenceAction = NavigateToArborescence(navController)
    val posteAction = NavigateToPoste(navController)
    val categorieAction = NavigateToCategorie(navController)
    val simulationAction = NavigateToSimulation(navController)
    val errorAction = NavigateToError(navController)
    val arborescenceRootAction = NavigateToArborescenceRoot(navController)

    class NavigateToArborescence(
        private val navController: NavHostController,
    ) : (String) -> Unit {
        override fun invoke(beneficiaryId: String) {
            // Ids go into the path unencoded, so each is expected to be one segment without '/';
            // beneficiaryId "42" gives ArborescencesSoins/42.
            navController.navigate(
                "ArborescencesSoins/{beneficiaryId}"
                    .replace("{beneficiaryId}", beneficiaryId)
            )
        }
    }

    class NavigateToPoste(
        private val navController: NavHostController,
    ) : (String, String) -> Unit {
        override operator fun invoke(beneficiaryId: String, posteId: String) {
            navController.navigate(
                "ArborescencesSoins/{beneficiaryId}/{posteId}"
                    .replace("{beneficiaryId}", beneficiaryId)
                    .replace("{posteId}", posteId)
            )
        }
    }

    class NavigateToCategorie(
        private val navController: NavHostController,
    ) : (String, String, String) -> Unit {
        override operator fun invoke(beneficiaryId: String, posteId: String, categorieId: String) {
            // Replacements run in order, so an id containing a later placeholder's text would be
            // replaced too; ("B1", "P2", "C3") gives ArborescencesSoins/B1/P2/C3.
            navController.navigate(
                "ArborescencesSoins/{beneficiaryId}/{posteId}/{categorieID}"
                    .replace("{beneficiaryId}", beneficiaryId)
                    .replace("{posteId}", posteId)
                    .replace("{categorieID}", categorieId)
            )
        }
    }

    class NavigateToSimulation(
        private val navController: NavHostController,
    ) : (String, String, String, String) -> Unit {
        override operator fun invoke(
            beneficiaryId: String,
            posteId: String,
            categorieId: String,
            sousCategorieId: String,
        ) {
            // The ArborescencesSoinsSimuler prefix makes this a destination separate from the
            // ArborescencesSoins routes.
            navController.navigate(
                "ArborescencesSoinsSimuler/{beneficiaryId}/{posteId}/{categorieID}/{sousCategorieID}"
                    .replace("{beneficiaryId}", beneficiaryId)
                    .replace("{posteId}", posteId)
                    .replace("{categorieID}", categorieId)
                    .replace("{sousCategorieID}", sousCategorieId)
            )
        }
    }

    class NavigateToError(
        private val navController: NavHostController,
    ) : (String?, String?, String?, String?, String?) -> Unit {
        override operator fun invoke(
            errorCode: String?,
            posteId: String?,
            categorieId: String?,
            sousCategorieId: String?,
            groupActeId: String?,
        ) {
            // A null id takes its fixed default segment, but an empty string stays as an empty
            // segment, except groupActeId, where empty also becomes G1; (null, "P7", null, null,
            // "") builds error/ER1/P7/C1/S1/G1.
            navController.navigate(
                "error/{errorCode}/{posteId}/{categorieID}/{sousCategorieID}/{groupeActeId}"
                    .replace("{errorCode}", errorCode ?: "ER1")
                    .replace("{posteId}", posteId ?: "P1")
                    .replace("{categorieID}", categorieId ?: "C1")
                    .replace("{sousCategorieID}", sousCategorieId ?: "S1")
                    .replace("{groupeActeId}", groupActeId.orEmpty().ifEmpty { "G1" }),
                navOptions(
                    if (errorCode.orEmpty().isEmpty()) {
                        // Chosen for a null or empty errorCode; a null code still writes ER1 into
                        // the route but adds no popUpTo.
                        EmptyNavOptions
                    } else {
                        // For a non-empty code, entries above the ArborescencesSoins destination
                        // are popped before the error screen is pushed; popUpTo is not inclusive
                        // by default, so that entry stays.
                        ArborescenceNavOptions
                    }
                ),
            )
        }
    }

    class NavigateToArborescenceRoot(
        private val navController: NavHostController,
    ) : () -> Unit {
        override operator fun invoke() {
            // Pops every entry above the ArborescencesSoins destination and keeps that entry, as
            // inclusive is false; if no such entry is on the back stack, nothing is popped and
            // false is returned.
            navController.popBackStack("ArborescencesSoins/{beneficiaryId}", false)
        }
    }
}
