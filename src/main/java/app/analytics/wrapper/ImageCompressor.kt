package app.analytics.wrapper

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import compression.CompressionSpec
import compression.OutputDestination
import compression.OutputFormat
import compression.ResolutionLimit
import compressor.CompressJob
import coroutines.CoroutineLauncher
import coroutines.DispatcherProvider

class ImageCompressor(
    private val context: Context
) {

    suspend fun compress(source: File, destination: File) {
        // Configures the spec: size limit, JPEG output, and destination as the output file.
        val compressBlock: (CompressionSpec) -> Unit = {
            it.add(ResolutionLimit(10, 10))
            it.add(OutputFormat(Bitmap.CompressFormat.JPEG))
            it.add(OutputDestination(destination))
        }

        // Runs the job on the IO dispatcher and suspends until it finishes.
        CoroutineLauncher.withContext(DispatcherProvider.io, CompressJob(compressBlock, context, source, null))
    }

}
