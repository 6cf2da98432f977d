/*
 * Holds a close-icon lambda and a private estimate block listing one included crown and four extra
 * treatments the dentist might add, all as fixed French strings.
 */
package app.summary

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.benefits.model.IncludeNotIncludeDescription
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

internal object DentalSectionHolder {

    val content: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }

    /**
     * Only the not-included list gets a custom label here; the included list holds the single
     * ceramic molar crown.
     */
    private val suggestedCareContent: @Composable () -> Unit = {
        EstimateContent(
            includeNotIncludeDescription = IncludeNotIncludeDescription(
                notIncludedLabel = "Votre dentiste pourrait ajouter ces soins :",
                included = listOf("Couronne sur molaire en céramocéramique"),
                notIncluded = listOf(
                    "Couronne transitoire",
                    "Inlay core",
                    "Radiologie",
                    "Implant"
                )
            )
        )
    }
}
