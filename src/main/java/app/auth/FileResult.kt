/*
 * Result of a file save: a named success or a single failure.
 */
package app.auth

sealed class FileResult {
    data class Success(val fileName: String) : FileResult()
    object Failure : FileResult()
}
