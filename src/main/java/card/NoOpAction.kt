/*
 * Callback taking no arguments whose invocation does nothing at all.
 */
package card

object NoOpAction : () -> Unit {

    override fun invoke() {
    }
}
