package app.ui.input;

import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrDateSeanceFragment;

/**
 * Injects DemandeSnrDateSeanceFragment; its generated-style base casts the fragment component to this type.
 */
public interface SnrDateSeanceComponentEntryPoint {
    void injectFragment(DemandeSnrDateSeanceFragment fragment);
}
