package com.fendedex.espaceclient.app.utils

import android.content.Context
import android.widget.TextView

/**
 * Texts of the Point Vision sheet with one bold run.
 */
object ViewUtils {
    /** [text] in bold from [start] to [end]. */
    fun styledTextView(view: TextView, context: Context, text: String, start: Int, end: Int) =
        textstyle.ViewUtils.setHighlightedText(view, context, text, start, end)

    /** [text] in bold from [boldStart] to its end. */
    fun styledTextLine(view: TextView, context: Context, boldStart: Int, text: String) =
        textstyle.ViewUtils.setTitleText(view, context, boldStart, text)

    /** [text] with its first [boldEnd] characters in bold. */
    fun styledTextBlock(view: TextView, context: Context, boldEnd: Int, text: String) =
        textstyle.ViewUtils.setSubtitleText(view, context, boldEnd, text)
}
