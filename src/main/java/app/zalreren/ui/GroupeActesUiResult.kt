/*
 * Bundles the acte groups, the selected group id and the help-item flag for display.
 */
package app.zalreren.ui

import app.benefits.model.GroupeActes

data class GroupeActesUiResult(
    val groupeActes: List<GroupeActes>?,
    val idSelectedGroupeActe: String,
    val hasHelpItems: Boolean,
)
