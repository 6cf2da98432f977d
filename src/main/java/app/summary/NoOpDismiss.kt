/*
 * Public no-op callback, used as DialogItem's default onSelect.
 */
package app.summary

object NoOpDismiss : () -> Unit {
    override fun invoke() {}
}
