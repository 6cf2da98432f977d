/*
 * Singleton String callback whose invoke neither checks nor stores the value and does nothing.
 */
package app.zalreren.ui

object ValidatedStringCallback : (String) -> Unit {
    override fun invoke(value: String) {
        // Do nothing
    }
}
