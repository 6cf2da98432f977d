/*
 * Adapts a Boolean callback into a no-argument function that always passes false.
 */
package app.summary

internal class DismissOnClick(private val block: (Boolean) -> Unit) : Function0<Unit> {
    override fun invoke() {
        block.invoke(false)
    }
}
