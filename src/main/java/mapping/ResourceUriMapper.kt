/*
 * Coil mapper that turns a resource id into an android.resource URI in the app's own package, or
 * null when the id does not resolve.
 */
package mapping

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

internal class ResourceUriMapper : Mapper<Int, Uri> {

    override fun map(data: Int, options: Options): Uri? {
        return with(options.context) {
            try {
                // getResourceEntryName throws NotFoundException for an unknown id, which sets
                // valid to false.
                resources.getResourceEntryName(data) != null
            } catch (e: Resources.NotFoundException) {
                false
            }
        }.let { valid ->
            if (!valid) null
            else Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data")
        }
    }
}
