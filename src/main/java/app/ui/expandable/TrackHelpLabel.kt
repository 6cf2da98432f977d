/*
 * Logs a screen interaction with the card title only for items whose buttonTitle is null or blank;
 * when helpState.analytics is null, the safe call logs nothing.
 */
package app.ui.expandable

import app.zalreren.help.HelpContent
import ui.state.HelpState

suspend fun trackHelpLabel(
    item: HelpContent,
    helpState: HelpState,
) {

    val buttonTitle = item.title
    val buttonLabel = item.buttonTitle

    if (buttonLabel.isNullOrBlank()) {

        helpState.analytics?.logInteractionWithScreen(
            "interaction",
            93,
            "zalreren",
            buttonTitle,
            "comment choisir ?",
        )

    }


}
