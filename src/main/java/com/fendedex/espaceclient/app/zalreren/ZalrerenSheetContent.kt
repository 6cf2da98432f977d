package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.zalreren.help.HelpBottomSheetState
import com.fendedex.espaceclient.app.zalreren.sheets.SheetContent
import app.ui.expandable.helpSheet

@Composable
internal fun ZalrerenSheetContent(content: SheetContent, viewModel: HelpBottomSheetState) {
    // Unchecked cast: any SheetContent other than HelpContent throws ClassCastException here.
    val item = content as SheetContent.HelpContent
    val items = item.items
    // Remembered per viewModel so helpSheet keeps a stable callback.
    val setGroupeActeId = remember(viewModel) { GroupeActeIdSetter(viewModel) }

    helpSheet(items, setGroupeActeId)
}
