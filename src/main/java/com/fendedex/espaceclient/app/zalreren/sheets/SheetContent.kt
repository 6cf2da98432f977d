/*
 * Two shapes of sheet content: help items with a title and a footer flag, or FAQ options under a
 * fixed title.
 */
package com.fendedex.espaceclient.app.zalreren.sheets

import app.benefits.model.FaqOptions
import app.zalreren.help.HelpContent as HelpItem

// Content displayed by the simulation bottom sheet.
sealed interface SheetContent {
    class HelpContent(val title: String, val items: List<HelpItem>, val hasFooter: Boolean) : SheetContent
    class FaqContent(val footer: FaqOptions) : SheetContent {
        val title: String = "Questions fréquentes"
    }
}
