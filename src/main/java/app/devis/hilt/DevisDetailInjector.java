package app.devis.hilt;

import com.fendedex.espaceclient.app.home.suivi.devis.DevisDetailFragment;

/**
 * Ponto de entrada Hilt do [DevisDetailFragment].
 */
public interface DevisDetailInjector {
    /**
     * Called from HiltDevisDetailFragment.inject, at most once per instance through its injected
     * flag.
     */
    void injectDevisDetailFragment(DevisDetailFragment devisDetailFragment);
}
