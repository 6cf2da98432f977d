/*
 * Coil mapper that turns a name-based android.resource URI into one that points at the numeric
 * resource id. It returns null for any URI not shaped as scheme, package authority and two path
 * segments.
 */
package mapping

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

internal class AndroidResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: Options): Uri? {
        val valid = data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE && !data.authority.isNullOrBlank() && data.pathSegments.count() == 2
        return if (!valid) return null

        else {
            val packageName = data.authority.orEmpty()

            options.context.packageManager.getResourcesForApplication(packageName).getIdentifier(
                /* name = */ data.pathSegments[1],
                /* defType = */ data.pathSegments[0],
                /* defPackage = */ packageName,
            ).also { check(it != 0) {
                "Invalid android.resource URI: $data"
            }}.let { id ->
                return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
            }
        }
    }
}
