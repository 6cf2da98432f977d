/*
 * Parses any string into a Uri for Coil without checking it first.
 */
package mapping

import android.net.Uri
import coil.map.Mapper
import coil.request.Options

internal class StringUriMapper : Mapper<String, Uri> {

    override fun map(data: String, options: Options): Uri = Uri.parse(data)
}
