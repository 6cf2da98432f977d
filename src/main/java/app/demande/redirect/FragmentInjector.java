/*
 * Injects the members of a DemandeRedirectNotApplicableFragment given by the base fragment's
 * inject().
 */
package app.demande.redirect;

import com.fendedex.espaceclient.app.demande.redirect.notapplicable.DemandeRedirectNotApplicableFragment;

public interface FragmentInjector {
    void injectFragment(DemandeRedirectNotApplicableFragment demandeRedirectNotApplicableFragment);
}
