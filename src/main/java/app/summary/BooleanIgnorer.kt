/*
 * Boolean callback that discards its argument, a no-op default.
 */
package app.summary

internal object BooleanIgnorer: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
