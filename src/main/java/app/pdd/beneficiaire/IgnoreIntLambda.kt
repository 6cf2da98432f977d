/*
 * Callback taking an Int that does nothing, shared as one instance.
 */
package app.pdd.beneficiaire

object IgnoreIntLambda : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
