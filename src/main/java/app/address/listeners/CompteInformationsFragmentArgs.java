/*
 * Navigation directions to the account information screen: the action id is fixed to
 * R.id.compteInformationsFragment, and the only argument is the isMailChanged flag, which
 * getArguments writes under the key "isMailChanged" in a new Bundle on each call.
 */
package app.address.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fendedex.espaceclient.R;

public final class CompteInformationsFragmentArgs implements NavDirections {

    public final boolean isMailChanged;
    public final int actionId;


    public CompteInformationsFragmentArgs() {
        // The no-argument form sets the flag to false, meaning the mail was not changed.
        this(false);
    }

    public CompteInformationsFragmentArgs(boolean isMailChanged) {
        this.isMailChanged = isMailChanged;
        this.actionId = R.id.compteInformationsFragment;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("isMailChanged", this.isMailChanged);
        return result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CompteInformationsFragmentArgs args = (CompteInformationsFragmentArgs) object;
        // Only the flag is compared; actionId is the same constant for every instance, so it
        // cannot differ.
        return this.isMailChanged == args.isMailChanged;
    }

    public int hashCode() {
        // Consistent with equals: true hashes to 1, false to 0.
        return isMailChanged ? 1 : 0;
    }

    public String toString() {
        return "CompteInformationsFragment" + "(isMailChanged=" + isMailChanged + ")";
    }
}
