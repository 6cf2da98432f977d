package app.devis.hilt;

import com.fendedex.espaceclient.app.home.suivi.devis.DevisFragment;

/**
 * Ponto de entrada Hilt do [DevisFragment].
 */
public interface DevisFragmentInjector {
    /**
     * Called from HiltDevisFragment.inject, at most once per instance through its injected flag.
     */
    void injectDevisFragment(DevisFragment devisFragment);
}
