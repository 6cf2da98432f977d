package snr;

import com.fendedex.espaceclient.app.demande.snr.seance.NombreSeanceBottomSheetFragment;

/**
 * Injects the session-count sheet; the fragment component implements it.
 */
public interface NombreSeanceBottomSheetInjector {
    void injectNombreSeanceBottomSheetFragment(NombreSeanceBottomSheetFragment fragment);
}
