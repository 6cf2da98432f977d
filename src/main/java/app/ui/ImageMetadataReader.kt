package app.ui

import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * Reads the size and the resolution of an image file, for the metadata sent with a scan.
 */
object ImageMetadataReader {
    /**
     * Gives the size in kilobytes ("245 Ko") and the resolution in pixels ("1240x1754") of the file
     * at uri.
     */
    fun readMetadata(uri: Uri): Pair<String, String> {
        val path = uri.path.orEmpty()
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return Pair("${File(path).length() / 1024} Ko", "${options.outWidth}x${options.outHeight}")
    }
}
