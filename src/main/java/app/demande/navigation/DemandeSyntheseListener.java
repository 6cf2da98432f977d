/*
 * Callback through which an implementer is handed the DemandeSyntheseFragment to bind.
 */
package app.demande.navigation;

import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseFragment;

public interface DemandeSyntheseListener {
    void bindSynthese(DemandeSyntheseFragment fragment);
}
