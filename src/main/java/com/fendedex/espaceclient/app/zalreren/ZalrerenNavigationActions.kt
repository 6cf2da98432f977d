package com.fendedex.espaceclient.app.zalreren

import x4.i0_2
import x4.l_2

/**
 * Navigation callbacks of the ZALREREN flow.
 */
internal class ZalrerenNavigationActions(navController: i0_2) {
    /**
     * All six actions share one controller, so every callback navigates on that same back stack.
     */
    val arborescenceAction = NavigateToArborescence(navController)
    val posteAction = NavigateToPoste(navController)
    val categorieAction = NavigateToCategorie(navController)
    val simulationAction = NavigateToSimulation(navController)
    val errorAction = NavigateToError(navController)
    val arborescenceRootAction = NavigateToArborescenceRoot(navController)

    class NavigateToArborescence(
        private val navController: i0_2,
    ) : (String) -> Unit {
        override fun invoke(beneficiaryId: String) {
            // Route placeholders must match the destination pattern exactly, including case, or
            // the literal brace text stays in the route.
            navController.q(
                "ArborescencesSoins/{beneficiaryId}"
                    .replace("{beneficiaryId}", beneficiaryId)
            )
        }
    }

    class NavigateToPoste(
        private val navController: i0_2,
    ) : (String, String) -> Unit {
        override operator fun invoke(beneficiaryId: String, posteId: String) {
            navController.q(
                "ArborescencesSoins/{beneficiaryId}/{posteId}"
                    .replace("{beneficiaryId}", beneficiaryId)
                    .replace("{posteId}", posteId)
            )
        }
    }

    class NavigateToCategorie(
        private val navController: i0_2,
    ) : (String, String, String) -> Unit {
        /**
         * The key is "{categorieID}" with capital ID; a "{categorieId}" key would leave the
         * placeholder unreplaced.
         */
        override operator fun invoke(beneficiaryId: String, posteId: String, categorieId: String) {
            navController.q(
                "ArborescencesSoins/{beneficiaryId}/{posteId}/{categorieID}"
                    .replace("{beneficiaryId}", beneficiaryId)
                    .replace("{posteId}", posteId)
                    .replace("{categorieID}", categorieId)
            )
        }
    }

    class NavigateToSimulation(
        private val navController: i0_2,
    ) : (String, String, String, String) -> Unit {
        override operator fun invoke(
            beneficiaryId: String,
            posteId: String,
            categorieId: String,
            sousCategorieId: String,
        ) {
            navController.q(
                "ArborescencesSoinsSimuler/{beneficiaryId}/{posteId}/{categorieID}/{sousCategorieID}"
                    .replace("{beneficiaryId}", beneficiaryId)
                    .replace("{posteId}", posteId)
                    .replace("{categorieID}", categorieId)
                    .replace("{sousCategorieID}", sousCategorieId)
            )
        }
    }

    class NavigateToError(
        private val navController: i0_2,
    ) : (String?, String?, String?, String?, String?) -> Unit {
        override operator fun invoke(
            errorCode: String?,
            posteId: String?,
            categorieId: String?,
            sousCategorieId: String?,
            groupActeId: String?,
        ) {
            // Only groupActeId falls back on an empty string too; the other ids fall back on null
            // alone, so "" yields an empty segment.
            navController.q(
                "error/{errorCode}/{posteId}/{categorieID}/{sousCategorieID}/{groupeActeId}"
                    .replace("{errorCode}", errorCode ?: "ER1")
                    .replace("{posteId}", posteId ?: "P1")
                    .replace("{categorieID}", categorieId ?: "C1")
                    .replace("{sousCategorieID}", sousCategorieId ?: "S1")
                    .replace("{groupeActeId}", groupActeId.orEmpty().ifEmpty { "G1" }),
                a3.a_2.M(
                    if (errorCode.orEmpty().isEmpty()) {
                        EmptyNavOptions
                    } else {
                        ArborescenceNavOptions
                    }
                ),
            )
        }
    }

    class NavigateToArborescenceRoot(
        private val navController: i0_2,
    ) : () -> Unit {
        override operator fun invoke() {
            // Passes the route pattern itself, not a substituted route; it matches the string
            // ArborescenceNavOptions uses.
            l_2.s(navController, "ArborescencesSoins/{beneficiaryId}")
        }
    }
}
