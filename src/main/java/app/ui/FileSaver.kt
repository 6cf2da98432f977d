package app.ui

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

class FileSaver(private val context: Context, resources: Resources) {

    /**
     * Writes into the app cache directory, overwriting any file with that name.
     */
    fun saveToCache(uri: Uri, name: String) {
        val destination = File(getCacheDir(), name)
        copyUriToFile(uri, destination)
    }

    fun copyUriToFile(uri: Uri, destination: File) {
        // Opened before the null check, so a null input stream leaves an empty destination file.
        // Both streams are closed whether the copy ends or fails.
        context.contentResolver.openInputStream(uri).use { inputStream ->
            FileOutputStream(destination).use { outputStream ->
                if (inputStream != null) {
                    val buffer = ByteArray(1024)
                    var byteRead: Int
                    while (inputStream.read(buffer).also { byteRead = it } > 0) {
                        outputStream.write(buffer, 0, byteRead)
                    }
                }
            }
        }
    }

    fun getCacheDir(): File {
        return context.cacheDir
    }

}
