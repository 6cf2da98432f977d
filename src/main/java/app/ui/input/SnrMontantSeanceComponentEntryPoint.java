package app.ui.input;

import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrMontantSeanceFragment;

/**
 * Injects DemandeSnrMontantSeanceFragment; its generated-style base casts the fragment component to this type.
 */
public interface SnrMontantSeanceComponentEntryPoint {
    void injectFragment(DemandeSnrMontantSeanceFragment fragment);
}
