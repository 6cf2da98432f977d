/*
 * Navigation directions that carry a session number to the destination bound to
 * demande_snr_date_seance_action. A NavController navigating with them reads getActionId for the
 * target and getArguments for the values it hands over.
 */
package app.demande.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fendedex.espaceclient.R;

public final class DemandeSnrDateSeanceAction implements NavDirections {
    /**
     * This is the only field, so it alone decides equals, hashCode and the argument bundle; two
     * instances with the same number are interchangeable.
     */
    public final int numeroSeance;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DemandeSnrDateSeanceAction)) {
            return false;
        }
        return this.numeroSeance == ((DemandeSnrDateSeanceAction) obj).numeroSeance;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.numeroSeance);
    }

    @Override
    public String toString() {
        return "DemandeSnrDateSeanceAction(numeroSeance=" + this.numeroSeance + ")";
    }

    public DemandeSnrDateSeanceAction(int numeroSeance) {
        this.numeroSeance = numeroSeance;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("numeroSeance", this.numeroSeance);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.demande_snr_date_seance_action;
    }
}
