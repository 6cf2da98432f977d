/*
 * No-op String callback, used as the default text-change handler.
 */
package app.summary

internal object StringIgnorer: (String) -> Unit {
    override fun invoke(it: String) {
    }
}
