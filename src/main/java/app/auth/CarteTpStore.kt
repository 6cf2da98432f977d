/*
 * Copies an input stream into a private app file in 8 KiB chunks and returns the file name as a
 * success; any exception while opening or copying becomes ServiceError.INSTANCE.
 */
package app.auth

import android.content.Context
import service.error.ServiceError
import java.io.InputStream

class CarteTpStore
constructor(private val context: Context) {

    private object L {
        const val BUFFER_SIZE = 8 * 1024
    }

    fun saveTpStream(carteTpStream: InputStream, fileName: String): FileResult.Success {
        try {
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { fileOutputStream ->
                carteTpStream.copyTo(fileOutputStream, L.BUFFER_SIZE)
                fileOutputStream.flush()
            }
            return FileResult.Success(fileName)
        } catch (e: Exception) {
            throw ServiceError.INSTANCE
        }
    }
}
