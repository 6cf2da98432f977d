/*
 * A shared function object that does nothing when invoked; it is BottomListItem's default action.
 */
package app.devis.hilt

object NoOpAction : () -> Unit {
    override fun invoke() {
            /* intentionally blank */
        }
}
