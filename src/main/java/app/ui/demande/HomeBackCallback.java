/*
 * Back-press handler for DemandeRedirectDevisOptiqueFragment that sends the user to the home
 * action instead of the default back behaviour.
 */
package app.ui.demande;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.demande.redirect.devisoptique.DemandeRedirectDevisOptiqueFragment;

/** Back {@link OnBackPressedCallback} that navigates to the home destination. */
public final class HomeBackCallback extends OnBackPressedCallback {

    public final DemandeRedirectDevisOptiqueFragment fragment;

    public HomeBackCallback(final DemandeRedirectDevisOptiqueFragment fragment) {
        // Passing true enables the callback at once, so it intercepts back presses as soon as it
        // is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        NavHostFragment.Companion.findNavController(fragment).navigate(R.id.home_action, new Bundle(), null);
    }
}
