package app.ui

import android.content.res.Resources
import app.documents.Beneficiaire

/**
 * Turns request data into the labels the summary shows, with the app's resources.
 */
class LabelTransformer(val resources: Resources) {

    fun beneficiaireLabel(beneficiaire: Beneficiaire): String = "${beneficiaire.prenom} ${beneficiaire.nom}"
}
