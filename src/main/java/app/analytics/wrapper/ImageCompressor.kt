/*
 * Compresses an image file into a JPEG at a given destination, running the work on the IO
 * dispatcher.
 */
package app.analytics.wrapper

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.DestinationConstraint
import id.zelory.compressor.constraint.FormatConstraint
import id.zelory.compressor.constraint.ResolutionConstraint
import kotlinx.coroutines.Dispatchers

class ImageCompressor(
    private val context: Context
) {

    suspend fun compress(source: File, destination: File) {
        // Constraints run in order: scale down toward 612 by 816, re-encode as JPEG, then write to
        // destination rather than the library's default location.
        val compressBlock: Compression.() -> Unit = {
            constraint(ResolutionConstraint(612, 816))
            constraint(FormatConstraint(Bitmap.CompressFormat.JPEG))
            constraint(DestinationConstraint(destination))
        }

        Compressor.compress(context, source, Dispatchers.IO, compressBlock)
    }

}
