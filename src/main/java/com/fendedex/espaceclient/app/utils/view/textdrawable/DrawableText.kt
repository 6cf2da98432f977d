package com.fendedex.espaceclient.app.utils.view.textdrawable

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text with compound drawables, used as a tappable label (back links, headers). */
class DrawableText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs)
