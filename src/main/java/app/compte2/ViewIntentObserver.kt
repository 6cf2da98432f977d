/*
 * Observes SSO redirection results. Only a Success acts: its tokenizedUrl becomes the data Uri of
 * an ACTION_VIEW intent, so the system picks the app that opens it. Every other result is ignored.
 */
package app.compte2

import android.content.Intent
import app.sso.BaseSsoRedirectionViewModel
import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment

class ViewIntentObserver(
    private val fragment: CompteSettingsFragment
) : (BaseSsoRedirectionViewModel.SsoRedirectionResult) -> Unit {
    override fun invoke(result: BaseSsoRedirectionViewModel.SsoRedirectionResult) {
        if (result is BaseSsoRedirectionViewModel.SsoRedirectionResult.Success) {
            fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    result.tokenizedUrl
                )
            )
        }
    }
}
