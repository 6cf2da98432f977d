package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.dispatch.EnumMatchers
import app.image.request.LoadRequest
import app.image.request.RequestOptions
import app.image.size.DefaultSizeResolver
import app.image.size.ViewSizeResolver
import app.image.target.ViewTarget
import app.resources.DrawableLoader

val defaultRequest = RequestOptions(0)

/**
 * Ordinal 0 never skips and 1 always skips. For 2, it skips when no size resolver was set and the
 * default one is used, or when the ImageView target's view is the one the size resolver measures.
 */
fun LoadRequest.shouldSkipLoad(): Boolean {
    return when (EnumMatchers.ordinalOf(precision)) {
        0 -> false
        1 -> true
        2 -> {
            val size = defined.sizeResolver
            val target = sizeResolver
            if (size == null && target is DefaultSizeResolver) return true
            val currentTarget = this.target
            if (currentTarget is ViewTarget && target is ViewSizeResolver) {
                currentTarget.view is ImageView && currentTarget.view == target.view
            } else {
                false
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

fun LoadRequest.resolveDrawable(
    initial: Drawable?,
    resId: Int?,
    fallback: Drawable?,
): Drawable? = when {
    initial != null -> initial
    resId != null -> {
        // Resource ID 0 gives no drawable instead of an error; any other ID that fails to load
        // throws.
        if (resId == 0) {
            null
        }
        else {
            DrawableLoader.load(context, resId) ?: throw IllegalStateException("Invalid resource ID: $resId")
        }
    }
    else -> fallback
}
