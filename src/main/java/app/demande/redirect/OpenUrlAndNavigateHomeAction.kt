/*
 * Handles an SSO redirection result. Only a Success result is acted on: its tokenized URL is
 * opened through an ACTION_VIEW intent, then the fragment navigates to the home destination. Any
 * other result is ignored.
 */
package app.demande.redirect

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import app.sso.BaseSsoRedirectionViewModel
import com.fendedex.espaceclient.R

class OpenUrlAndNavigateHomeAction(private val fragment: Fragment) :
    (BaseSsoRedirectionViewModel.SsoRedirectionResult) -> Unit {
    override fun invoke(result: BaseSsoRedirectionViewModel.SsoRedirectionResult) {
        if (result is BaseSsoRedirectionViewModel.SsoRedirectionResult.Success) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, result.tokenizedUrl))
            // This runs after the activity is started and passes an empty Bundle with no
            // navigation options.
            NavHostFragment.findNavController(fragment).navigate(R.id.home_action, Bundle(), null)
        }
    }
}
