/*
 * Coil mapper that turns a scheme-less or file-scheme URI with an absolute path into a File, and
 * returns null for asset URIs and other schemes.
 */
package mapping

import android.net.Uri
import coil.map.Mapper
import coil.request.Options
import java.io.File

internal class FileUriMapper : Mapper<Uri, File> {

    override fun map(data: Uri, options: Options): File? {
        // Asset URIs use the "file" scheme but are not real files
        val isAssetUri = data.scheme == "file" && data.pathSegments.firstOrNull() == "android_asset"
        val scheme = data.scheme
        val isFileUri = if (isAssetUri) {
            false
        } else if (scheme == null || scheme == "file") {
            val path = data.path.orEmpty()
            path.isNotEmpty() && path[0] == '/' && data.pathSegments.firstOrNull() != null
        } else {
            false
        }

        return if (!isFileUri) null

        else File(data.path!!)
    }
}
