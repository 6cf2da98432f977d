package app.summary

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.zalreren.ui.DialogUiContent
import ec.ViewModelScopes

internal object CrownOptionsHolder {

    val content: @Composable () -> Unit = {
        Icon(ViewModelScopes.iconVector(), contentDescription = null)
    }

    /**
     * Single-card form of the metal crown entry, with its icon hidden.
     */
    private val metalCrownCard: @Composable () -> Unit = {
        DialogItem(
            title = "Couronne métallique",
            subtitle1 = "Inclus dans le panier 100% Santé",
            icons = listOf(
                "Très bon prix.",
                "Très peu esthétique.",
                "Réservées aux dents les moins visibles (molaires)."
            ),
            showIcon = false
        )
    }

    /**
     * The two crown types are compared as cards. Only the metal card shows its icon, and the
     * ceramic card has no subtitle.
     */
    private val crownComparison: @Composable () -> Unit = {
        DialogContent(
            items = listOf(
                DialogUiContent(
                    title = "Couronne métallique",
                    subtitle1 = "Inclus dans le panier 100% Santé",
                    icons = listOf(
                        "Très bon prix.",
                        "Très peu esthétique.",
                        "Réservées aux dents les moins visibles (molaires)."
                    ),
                    showIcon = true,
                    action = NoOpAction
                ),
                DialogUiContent(
                    title = "Couronne Céramocéramique",
                    subtitle1 = null,
                    icons = listOf(
                        "Imite la couleur naturelle des dents. ",
                        "Très fragile en raison de de l’absence d’amature.",
                        "Pour restaurer les dents de devant."
                    ),
                    showIcon = false,
                    action = NoOpCallback
                )
            )
        )
    }
}
