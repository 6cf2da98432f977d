/*
 * Injector contract that fills the dependencies of a DemandeRedirectDevisOptiqueFragment.
 */
package app.ui.demande;

import com.fendedex.espaceclient.app.demande.redirect.devisoptique.DemandeRedirectDevisOptiqueFragment;

public interface FragmentInjector {

    void inject(DemandeRedirectDevisOptiqueFragment fragment);
}
