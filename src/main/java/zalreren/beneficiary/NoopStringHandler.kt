/*
 * Default error handler that ignores the error code, including null.
 */
package zalreren.beneficiary

internal object NoopStringHandler : (String?) -> Unit {
    override fun invoke(code: String?) {}
}
