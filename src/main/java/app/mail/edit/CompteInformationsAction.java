/*
 * Navigation directions to compteInformationsFragment that carry whether the mail address changed,
 * with value equality on that flag.
 */
package app.mail.edit;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fendedex.espaceclient.R;

public final class CompteInformationsAction implements NavDirections {
    public final int actionId;
    public final boolean isMailChanged;

    /**
     * The no-argument form defaults the flag to false.
     */
    public CompteInformationsAction() {
        this(false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CompteInformationsAction) && this.isMailChanged == ((CompteInformationsAction) obj).isMailChanged;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Yields 1 for true and 0 for false; the extra branch does not change that.
        int hash = this.isMailChanged ? 1 : 0;
        if (hash != 0) {
            return 1;
        }
        return hash;
    }

    @Override
    public String toString() {
        return "CompteInformationsFragment(isMailChanged=" + this.isMailChanged + ')';
    }

    public CompteInformationsAction(boolean isMailChanged) {
        this.isMailChanged = isMailChanged;
        // The id is the same for every instance, which is why equals and hashCode can ignore it.
        this.actionId = R.id.compteInformationsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMailChanged", this.isMailChanged);
        return bundle;
    }

    @Override
    public int getActionId() {
        return this.actionId;
    }
}
