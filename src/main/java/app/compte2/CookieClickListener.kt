/*
 * Handles two clicks on the account settings screen. Action 0 tracks the cookie-change event and
 * then opens the TCPrivacyCenter activity. Any other action calls performClick on the biometric
 * switch, so the switch's own click handling runs. ClickTracer.exit is in finally and pairs with
 * enter even if a branch throws.
 */
package app.compte2

import android.content.Intent
import android.view.View
import app.analytics.wrapper.AnalyticsWrapper
import app.okhttp.ClickTracer
import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment
import com.tagcommander.lib.privacy.TCPrivacyCenter

class CookieClickListener(
    private val fragment: CompteSettingsFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClickTracer.enter(v)
        try {
            when (action) {
                0 -> {
                    fragment.preferences.trackEvent(
                        AnalyticsWrapper.InteractionEvent.CLIC_MODIFIER_COOKIE_COMPTE
                    )
                    // The Intent's context is taken from fragment.biometricState, not from the
                    // fragment.
                    fragment.startActivity(
                        Intent(
                            fragment.biometricState.context,
                            TCPrivacyCenter::class.java
                        )
                    )
                }

                else -> fragment.binding!!.settingsBiometrie.switch.performClick()
            }
        } finally {
            ClickTracer.exit()
        }
    }
}
