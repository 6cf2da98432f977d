/*
 * Opens the fragment's notification settings whenever it is invoked.
 */
package app.compte2

import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment

class CompteSettingsNoArgLambda(
    private val fragment: CompteSettingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openNotificationSettings()
    }
}
