/*
 * Handles an SSO redirection result for the coverage screen by opening the tokenized URL in an
 * external viewer when the result is a Success, then clearing the view model's result; null and
 * any other result are ignored.
 */
package yf

import android.content.Intent
import app.sso.BaseSsoRedirectionViewModel as SsoRedirectionViewModel
import com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureFragment

class CouvertureEventHandler(
    private val fragment: CompteCouvertureFragment,
) : Function1<SsoRedirectionViewModel.SsoRedirectionResult?, Unit> {

    override fun invoke(p1: SsoRedirectionViewModel.SsoRedirectionResult?) {
        if (p1 is SsoRedirectionViewModel.SsoRedirectionResult.Success) {
            val intent = Intent(Intent.ACTION_VIEW, p1.tokenizedUrl)
            fragment.startActivity(intent)

            // The result has been handled, clear it
            fragment.viewModel.result.value = null
        }
    }
}
