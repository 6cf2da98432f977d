/*
 * Each call passes the wrapped callback the opposite of the stored value, so a stored true gives
 * false.
 */
package app.situation

class NegatedBooleanCallback(
    private val callback: (Boolean) -> Unit,
    private val value: Boolean
) : (Boolean) -> Unit {
    override fun invoke(parameter: Boolean) {
        val negatedValue = !value
        callback(negatedValue)
    }
}
