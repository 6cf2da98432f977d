/*
 * Reacts to the SSO redirection result for the Kalixia screen: on success it opens the tokenized
 * URL with an ACTION_VIEW intent and then navigates back up, and every other result is ignored.
 */
package app.psv.ui

import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.sso.BaseSsoRedirectionViewModel
import com.fendedex.espaceclient.app.psv.kalixia.KalixiaFragment

class KalixiaNavigationHandler(private val fragment: KalixiaFragment): (BaseSsoRedirectionViewModel.SsoRedirectionResult) -> Unit
{
    override fun invoke(result: BaseSsoRedirectionViewModel.SsoRedirectionResult)
    {
        when(result)
        {
            is BaseSsoRedirectionViewModel.SsoRedirectionResult.Success ->
            {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, result.tokenizedUrl))
                fragment.findNavController().navigateUp()
            }

            else ->
                return
        }
    }
}
