/*
 * Accepts a version that starts with any non-empty authorized prefix, case-sensitively.
 */
package app.ui

object VersionUtils {

    @JvmStatic
    fun isAuthorizedVersion(currentVersion: String, authorizedVersions: List<String>): Boolean {
        return authorizedVersions.any { it != "" && currentVersion.startsWith(it, false) }
    }
}
