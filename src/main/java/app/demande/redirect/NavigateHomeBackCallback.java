/*
 * Back-press handler that sends the given fragment to the home destination instead of popping the
 * back stack.
 */
package app.demande.redirect;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.NavHostFragment;

import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.demande.redirect.notapplicable.DemandeRedirectNotApplicableFragment;

import androidx.navigation.NavController;

public final class NavigateHomeBackCallback extends OnBackPressedCallback {
    public final DemandeRedirectNotApplicableFragment fragment;

    @Override
    public final void handleOnBackPressed() {
        int i = DemandeRedirectNotApplicableFragment.defaultValue;
        DemandeRedirectNotApplicableFragment fragment = this.fragment;
        NavController navController = NavHostFragment.Companion.findNavController(fragment);
        Bundle bundle = new Bundle();
        // Navigates with R.id.home_action, an empty Bundle and no NavOptions, through the
        // NavController found for the fragment.
        navController.navigate(R.id.home_action, bundle, null);
    }

    public NavigateHomeBackCallback(DemandeRedirectNotApplicableFragment fragment) {
        // Passing true enables the callback as soon as it is built, so it intercepts back presses
        // once registered.
        super(true);
        this.fragment = fragment;
    }
}
