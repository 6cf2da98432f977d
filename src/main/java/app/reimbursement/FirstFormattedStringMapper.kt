/*
 * Maps a string to its capitalizeWords form from app.ui.
 */
package app.reimbursement

import app.ui.capitalizeWords

object FirstFormattedStringMapper : (String) -> String {
    override fun invoke(text: String): String =
        text.capitalizeWords()
}
