package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.zalreren.help.HelpBottomSheetState
import com.fendedex.espaceclient.app.zalreren.sheets.SheetContent
import app.ui.expandable.helpSheet
import app.faq.FaqSection

@Composable
internal fun ZalrerenSheetContent(content: SheetContent, viewModel: HelpBottomSheetState) {
    // The FAQ footer has its own section.
    if (content is SheetContent.FaqContent) return FaqSection(content.footer)
    val item = content as SheetContent.HelpContent
    val items = item.items
    // Remembered per viewModel so helpSheet keeps a stable callback.
    val setGroupeActeId = remember(viewModel) { GroupeActeIdSetter(viewModel) }

    helpSheet(items, setGroupeActeId)
}
