/*
 * Navigation action whose only constructor sets isEnterPhone to true; toBundle stores that flag
 * under the key "isEnterPhone" for R.id.visio_enter_phone_action.
 */
package app.home.ui;

import android.os.Bundle;

import com.fendedex.espaceclient.R;

import nav.ActionArgs;

public final class VisioEnterPhoneAction implements ActionArgs {
    public final boolean isEnterPhone;

    public VisioEnterPhoneAction() {
        this.isEnterPhone = true;
    }

    @Override // nav.ActionArgs
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEnterPhone", this.isEnterPhone);
        return bundle;
    }

    @Override // nav.ActionArgs
    public int getActionId() {
        return R.id.visio_enter_phone_action;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof VisioEnterPhoneAction) && this.isEnterPhone == ((VisioEnterPhoneAction) obj).isEnterPhone;
    }

    public int hashCode() {
        // Traced: true gives hash 1, then 1 is returned; false would give 0. Every instance here
        // is true, so all are equal and hash to 1.
        int hash = this.isEnterPhone ? 1 : 0;
        return hash != 0 ? 1 : hash;
    }

    public String toString() {
        return "VisioEnterPhoneAction(isEnterPhone=" + this.isEnterPhone + ')';
    }
}
