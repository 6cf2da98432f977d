/*
 * Loads a drawable resource as a Bitmap. A bitmap drawable yields its own bitmap, and other
 * drawables are rendered from a fresh copy into a new ARGB bitmap at their intrinsic size.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object DrawableUtils {
    fun toBitmap(resId: Int, context: Context): Bitmap? {
        // Returns null when no drawable is found.
        val drawable: Drawable = AppCompatResources.getDrawable(context, resId) ?: return null
        if (drawable is BitmapDrawable) return drawable.bitmap
        // Without a constant state the result is null; mutate keeps bounds changes off drawables
        // that share that state.
        return drawable.constantState?.let { constantState ->
            val mutatedDrawable: Drawable = constantState.newDrawable()
                .mutate()
            // createBitmap throws when the intrinsic width or height is not positive.
            val bitmap = Bitmap.createBitmap(
                mutatedDrawable.intrinsicWidth,
                mutatedDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            mutatedDrawable.setBounds(0, 0, canvas.width, canvas.height)
            mutatedDrawable.draw(canvas)
            bitmap
        }
    }
}
