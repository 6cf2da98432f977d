/*
 * Groups fixed composable lambdas for a crown choice, all with fixed French texts: a close icon,
 * one unselected card for the metal crown, and a two-option comparison of metal and ceramic
 * crowns. Both selection handlers do nothing, so tapping an option changes no state here.
 */
package app.summary

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.zalreren.ui.DialogUiContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

internal object CrownOptionsHolder {

    /**
     * Draws the filled close icon; the null content description marks it as decorative for
     * accessibility services.
     */
    val content: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }

    private val metalCrownCard: @Composable () -> Unit = {
        DialogItem(
            title = "Couronne métallique",
            description = "Inclus dans le panier 100% Santé",
            details = listOf(
                "Très bon prix.",
                "Très peu esthétique.",
                "Réservées aux dents les moins visibles (molaires)."
            ),
            isSelected = false
        )
    }

    /**
     * The metal crown option is marked selected and the ceramic one is not; both onSelect handlers
     * are no-op objects, so the shown selection never changes.
     */
    private val crownComparison: @Composable () -> Unit = {
        DialogContent(
            dialogContent = listOf(
                DialogUiContent(
                    title = "Couronne métallique",
                    description = "Inclus dans le panier 100% Santé",
                    details = listOf(
                        "Très bon prix.",
                        "Très peu esthétique.",
                        "Réservées aux dents les moins visibles (molaires)."
                    ),
                    selected = true,
                    onSelect = NoOpAction
                ),
                DialogUiContent(
                    title = "Couronne Céramocéramique",
                    description = null,
                    details = listOf(
                        "Imite la couleur naturelle des dents. ",
                        "Très fragile en raison de de l’absence d’amature.",
                        "Pour restaurer les dents de devant."
                    ),
                    selected = false,
                    onSelect = NoOpCallback
                )
            )
        )
    }
}
