package app.ui.input;

import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrChoixSeanceFragment;

/**
 * Injects DemandeSnrChoixSeanceFragment; its generated-style base casts the fragment component to this type.
 */
public interface SnrChoixSeanceComponentEntryPoint {
    void injectFragment(DemandeSnrChoixSeanceFragment fragment);
}
