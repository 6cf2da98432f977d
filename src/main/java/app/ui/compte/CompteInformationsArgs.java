/*
 * Navigation directions carrying one boolean, isMailChanged, to the fixed destination
 * R.id.compteInformationsFragment; the navigation library reads getActionId and getArguments.
 */
package app.ui.compte;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fendedex.espaceclient.R;

public final class CompteInformationsArgs implements NavDirections {
  public final boolean isMailChanged;

  public final int actionId;

  public CompteInformationsArgs(boolean isMailChanged) {
    this.isMailChanged = isMailChanged;
    // The action id never varies, so two instances differ only by the flag.
    this.actionId = R.id.compteInformationsFragment;
  }

  @Override
  public final Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The flag is the only argument, and a new bundle is built on each call.
    __outBundle.putBoolean("isMailChanged", this.isMailChanged);
    return __outBundle;
  }

  @Override
  public final int getActionId() {
    return this.actionId;
  }

  @Override
  public final boolean equals(Object object) {
    if(this == object) {
      return true;
    }
    if(object == null || object.getClass() != getClass()) {
      return false;
    }
    CompteInformationsArgs other = (CompteInformationsArgs)object;
    // Only the flag is compared, since actionId is the same for every instance.
    if(this.isMailChanged != other.isMailChanged) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Maps true to 1 and false to 0, matching equals.
    int result = this.isMailChanged ? 1 : 0;
    return result;
  }

  @Override
  public final String toString() {
    return "CompteInformationsFragment("
        + "isMailChanged=" + this.isMailChanged
        + ")";
  }

  public CompteInformationsArgs() {
    // The no-argument form sets the flag to false.
    this(false);
  }
}
