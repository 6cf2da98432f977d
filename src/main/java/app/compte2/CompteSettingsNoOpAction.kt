/*
 * A stateless function that does nothing; BiometricStateObserver installs it as the switch
 * callback.
 */
package app.compte2

object CompteSettingsNoOpAction : () -> Unit {
    override fun invoke() {}
}
