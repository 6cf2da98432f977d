/*
 * Fills the help bottom sheet. FAQ content goes to FaqSection with its footer. Any other content
 * is shown with a title, its help items and, when flagged, a frequent-questions link that shows
 * the footer for the first item's act group.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.zalreren.help.HelpBottomSheetState
import com.fendedex.espaceclient.app.zalreren.sheets.SheetContent
import app.ui.expandable.helpSheet
import app.faq.FaqSection
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

@Composable
internal fun ZalrerenSheetContent(content: SheetContent, viewModel: HelpBottomSheetState) {
    // The FAQ footer has its own section.
    if (content is SheetContent.FaqContent) return FaqSection(content.footer)
    // Any content that is not FAQ is taken to be help content. The link below needs a non-empty
    // item list whose first item has a groupeActeId.
    val item = content as SheetContent.HelpContent
    val items = item.items
    // The setter is remembered per view model, so recompositions pass the same setter to the item
    // list.
    val setGroupeActeId = remember(viewModel) { GroupeActeIdSetter(viewModel) }

    Text(item.title, Modifier.padding(16.dp), style = MaterialTheme.typography.h2)
    helpSheet(items, setGroupeActeId)
    // Guides of act groups end with the care's frequent questions, which replace them in the sheet.
    if (item.hasFooter) Text("Questions fréquentes", Modifier.padding(16.dp).clickable { viewModel.showFooter(items.first().groupeActeId!!) },
        textDecoration = TextDecoration.Underline, style = MaterialTheme.typography.subtitle1)
}
