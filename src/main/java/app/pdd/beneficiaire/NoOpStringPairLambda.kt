/*
 * Callback taking two strings that does nothing, shared as one instance.
 */
package app.pdd.beneficiaire

object NoOpStringPairLambda : (String, String) -> Unit {
    override fun invoke(first: String, second: String) = Unit
}
