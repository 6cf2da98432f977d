package app.demande.redirect

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.sso.SsoRedirectionViewModel
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.redirect.notapplicable.DemandeRedirectNotApplicableFragment

class OpenUrlAndNavigateHomeAction(private val fragment: DemandeRedirectNotApplicableFragment) :
    (SsoRedirectionViewModel.SsoRedirectionResult) -> Unit {
    override fun invoke(result: SsoRedirectionViewModel.SsoRedirectionResult) {
        // Any other result does nothing: no viewer opens and the screen stays.
        if (result is SsoRedirectionViewModel.SsoRedirectionResult.Success) {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, result.url))
            // Not reached if startActivity throws because no app handles the URL.
            NavHostFragment.findNavController(fragment).navigate(R.id.home_action, Bundle(), null)
        }
    }
}
