/*
 * Helpers over Coil image requests. One computes a yes-or-no flag from the request's precision,
 * size resolver and target. The other picks a drawable from an explicit one, a resource ID or a
 * fallback, in that order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import coil.request.DefaultRequestOptions as RequestOptions
import coil.request.ImageRequest as LoadRequest
import coil.size.DisplaySizeResolver as DefaultSizeResolver
import coil.size.ViewSizeResolver
import coil.target.ViewTarget

val defaultRequest = RequestOptions()

fun LoadRequest.shouldSkipLoad(): Boolean {
    return when (precision.ordinal) {
        0 -> false
        1 -> true
        // Here the flag is true when no size resolver was set and the display-size default is in
        // use. It is also true when the target's ImageView is the same view the size resolver
        // measures.
        2 -> {
            val size = defined.sizeResolver
            val target = sizeResolver
            if (size == null && target is DefaultSizeResolver) return true
            val currentTarget = this.target
            if (currentTarget is ViewTarget<*> && target is ViewSizeResolver<*>) {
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
        // A resource ID of 0 yields null. Any other ID that fails to load throws
        // IllegalStateException.
        if (resId == 0) {
            null
        }
        else {
            AppCompatResources.getDrawable(context, resId) ?: throw IllegalStateException("Invalid resource ID: $resId")
        }
    }
    else -> fallback
}
