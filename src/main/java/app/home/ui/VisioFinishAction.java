/*
 * Navigation action whose only constructor sets isFirstPhoneValidate to false; toBundle stores it
 * under "isFirstPhoneValidate" for R.id.visio_finish_action.
 */
package app.home.ui;

import android.os.Bundle;

import com.fendedex.espaceclient.R;

import nav.ActionArgs;

public final class VisioFinishAction implements ActionArgs {
    public final boolean isFirstPhoneValidate;

    public VisioFinishAction() {
        this.isFirstPhoneValidate = false;
    }

    @Override // nav.ActionArgs
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirstPhoneValidate", this.isFirstPhoneValidate);
        return bundle;
    }

    @Override // nav.ActionArgs
    public int getActionId() {
        return R.id.visio_finish_action;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof VisioFinishAction) && this.isFirstPhoneValidate == ((VisioFinishAction) obj).isFirstPhoneValidate;
    }

    public int hashCode() {
        // Traced: false gives 0, which is returned unchanged; true would give 1. Since every
        // instance holds false, all compare equal and hash to 0.
        int hash = this.isFirstPhoneValidate ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    public String toString() {
        return "VisioFinishAction(isFirstPhoneValidate=" + this.isFirstPhoneValidate + ')';
    }
}
