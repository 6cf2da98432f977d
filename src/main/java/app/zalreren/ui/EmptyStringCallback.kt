/*
 * Singleton String callback whose invoke ignores its argument and has no effect.
 */
package app.zalreren.ui

object EmptyStringCallback : (String) -> Unit {
    override fun invoke(value: String) {
        // Do nothing
    }
}
