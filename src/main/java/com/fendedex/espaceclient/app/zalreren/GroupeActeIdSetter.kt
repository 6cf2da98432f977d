/*
 * Writes a selected act-group id into the help sheet state by setting that state's text value.
 */
package com.fendedex.espaceclient.app.zalreren

import app.zalreren.help.HelpBottomSheetState

internal class GroupeActeIdSetter(
    private val viewModel: HelpBottomSheetState
) : (String) -> Unit {
    override fun invoke(groupeActeId: String) {
        viewModel.text.value = groupeActeId
    }
}
