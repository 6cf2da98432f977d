/*
 * Directions for the demande_snr_montant_seance_action navigation action, carrying one session
 * number. They mirror the date-session directions but target a different action id.
 */
package app.demande.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fendedex.espaceclient.R;

public final class DemandeSnrMontantSeanceAction implements NavDirections {
    public final int numeroSeance;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DemandeSnrMontantSeanceAction)) {
            return false;
        }
        return this.numeroSeance == ((DemandeSnrMontantSeanceAction) obj).numeroSeance;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.numeroSeance);
    }

    @Override
    public String toString() {
        return "DemandeSnrMontantSeanceAction(numeroSeance=" + this.numeroSeance + ")";
    }

    public DemandeSnrMontantSeanceAction(int numeroSeance) {
        this.numeroSeance = numeroSeance;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The destination finds the value under the key numeroSeance, so renaming this string
        // breaks the hand-off; each call builds a fresh Bundle.
        bundle.putInt("numeroSeance", this.numeroSeance);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.demande_snr_montant_seance_action;
    }
}
