/*
 * Builds Coil memory-cache keys from a Uri. For android.resource Uris, the night-mode bits of the
 * current uiMode are appended, so light and dark renderings of one resource get separate keys.
 */
package app.cache.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val readResourceUri = data.toString()
            val nightMode = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            "$readResourceUri-$nightMode"
        } else {
            data.toString()
        }
    }
}
