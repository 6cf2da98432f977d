/*
 * Wraps one NavController in ready-made callbacks for moving between the PDD steps, each exposed
 * as a function-typed property backed by a small invokable class. Forward actions fill beneficiary
 * id, situation code or step into a route pattern with String.replace and navigate to the result.
 * Pop actions and refresh call popBackStack with a route and inclusive = false, so the named
 * destination stays on top.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.navigation.NavController

class PddNavigationActions(
    navController: NavController,
) {
    val openBeneficiaire: () -> Unit = NavigateBeneficiaire(navController)

    val openSituation1: (String) -> Unit = NavigateSituation1(navController)

    val openSituation2: (String) -> Unit = NavigateSituation2(navController)

    val openJustificatif: (String, String, String) -> Unit = NavigateJustificatif(navController)

    val openValidation: (String, String, Map<*, *>) -> Unit = NavigateValidation(navController)

    val openRadiation: (String) -> Unit = NavigateRadiation(navController)

    val popBeneficiaire: () -> Unit = PopBeneficiaire(navController)

    val popSituation2: () -> Unit = PopSituation2(navController)

    val popSituation1: () -> Unit = PopSituation1(navController)

    // Back to the landing page, dropping the steps above it.
    val refresh: () -> Unit = { navController.popBackStack("Landing", false) }

    class NavigateBeneficiaire(
        private val navController: NavController,
    ) : () -> Unit {
        override fun invoke() {
            // No arguments and no launchSingleTop, so each call pushes another Beneficiaire entry
            // even if one is already on top.
            navController.navigate("Beneficiaire")
        }
    }

    class NavigateSituation1(
        private val navController: NavController,
    ) : (kotlin.String) -> Unit {
        override fun invoke(idBenef: String) {
            // Example: idBenef "42" navigates to "Situation1/42".
            navController.navigate("Situation1/{beneficiaryId}".replace("{beneficiaryId}", idBenef))
        }
    }

    class NavigateJustificatif(
        private val navController: NavController,
    ) : (kotlin.String, kotlin.String, kotlin.String) -> Unit {
        override fun invoke(
            idBenef: String,
            situationCode: String,
            step: String,
        ) {
            // Example: ("42", "A", "2") navigates to "Justificatif/42/A/2/", trailing slash
            // included; the step is passed as text inside the route.
            navController.navigate(
                "Justificatif/{beneficiaryId}/{situationCode}/{stepIndex}/"
                    .replace("{beneficiaryId}", idBenef)
                    .replace("{situationCode}", situationCode)
                    .replace("{stepIndex}", step),
            )
        }
    }

    class NavigateRadiation(
        private val navController: NavController,
    ) : (kotlin.String) -> Unit {
        override fun invoke(idBenef: String) {
            // Example: idBenef "42" navigates to "Radiation/42/".
            navController.navigate("Radiation/{beneficiaryId}/".replace("{beneficiaryId}", idBenef))
        }
    }

    class NavigateSituation2(
        private val navController: NavController,
    ) : (kotlin.String) -> Unit {
        override fun invoke(idBenef: String) {
            navController.navigate("Situation2/{beneficiaryId}".replace("{beneficiaryId}", idBenef))
        }
    }

    class NavigateValidation(
        private val navController: NavController,
    ) : (kotlin.String, kotlin.String, Map<*, *>) -> Unit {
        override fun invoke(
            idBenef: String,
            situationCode: String,
            documents: Map<*, *>,
        ) {
            navController.navigate(
                "validation/{beneficiaryId}/{situationCode}/{documents}/"
                    .replace("{beneficiaryId}", idBenef)
                    .replace("{situationCode}", situationCode),
            )
        }
    }

    class PopBeneficiaire(
        private val navController: NavController,
    ) : () -> Unit {
        override fun invoke() {
            // Pops every entry above the most recent "Beneficiaire" entry and leaves it on top; if
            // none is on the stack, nothing is popped.
            navController.popBackStack("Beneficiaire", false)
        }
    }

    class PopSituation1(
        private val navController: NavController,
    ) : () -> Unit {
        override fun invoke() {
            // The unfilled pattern is passed, and NavController matches it against destination
            // route patterns, so this returns to the latest Situation1 entry whatever beneficiary
            // id it holds.
            navController.popBackStack("Situation1/{beneficiaryId}", false)
        }
    }

    class PopSituation2(
        private val navController: NavController,
    ) : () -> Unit {
        override fun invoke() {
            // Same pattern matching as PopSituation1, targeting the latest Situation2 entry.
            navController.popBackStack("Situation2/{beneficiaryId}", false)
        }
    }
}
