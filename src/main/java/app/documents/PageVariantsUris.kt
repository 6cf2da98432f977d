/*
 * Groups the three Uris of one page's original, enhanced and compressed images. Equality and
 * hashing compare all three, so two instances are equal only if every variant Uri matches.
 */
package app.documents

import android.net.Uri

class PageVariantsUris(val originalUri: Uri, val enhancedUri: Uri, val compressedUri: Uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PageVariantsUris) return false

        if (originalUri != other.originalUri) return false
        if (enhancedUri != other.enhancedUri) return false
        if (compressedUri != other.compressedUri) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three Uri hashes in declaration order with a multiplier of 31, so that
        // equal instances give equal hashes.
        var result = originalUri.hashCode()
        result = 31 * result + enhancedUri.hashCode()
        result = 31 * result + compressedUri.hashCode()
        return result
    }

    override fun toString(): String {
        return "PageVariantsUris(original=$originalUri, enhanced=$enhancedUri, compressed=$compressedUri)"
    }
}
