/*
 * Holds the two arguments of the request confirmation screen, the isRemboursement flag and a
 * processing time, and rebuilds them from a Bundle through fromBundle, which requires both keys.
 * equals, hashCode and toString use only these two values.
 */
package app.demande.confirmation;

import android.os.Bundle;

import java.util.Objects;

public final class DemandeConfirmationFragmentArgs {
    private final boolean isRemboursement;

    private final int processingTime;

    public DemandeConfirmationFragmentArgs(boolean isRemboursement, int processingTime) {
        this.isRemboursement = isRemboursement;
        this.processingTime = processingTime;
    }

    public final boolean isRemboursement() {
        return isRemboursement;
    }

    public final int getProcessingTime() {
        return processingTime;
    }

    /** Reads the arguments the summary puts under "isRemboursement" and "processingTime". */
    public static DemandeConfirmationFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read, so that later reads unmarshal with this class's
        // loader.
        bundle.setClassLoader(DemandeConfirmationFragmentArgs.class.getClassLoader());
        // Each key is checked before it is read, because getBoolean and getInt would quietly
        // return false or 0 for a missing key; a bundle holding only isRemboursement fails on
        // processingTime.
        if (!bundle.containsKey("isRemboursement")) {
            throw new IllegalArgumentException("Required argument \"isRemboursement\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("processingTime")) {
            throw new IllegalArgumentException("Required argument \"processingTime\" is missing and does not have an android:defaultValue");
        }
        return new DemandeConfirmationFragmentArgs(bundle.getBoolean("isRemboursement"), bundle.getInt("processingTime"));
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DemandeConfirmationFragmentArgs)) {
            return false;
        }
        DemandeConfirmationFragmentArgs other = (DemandeConfirmationFragmentArgs) object;
        return isRemboursement == other.isRemboursement && processingTime == other.processingTime;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Boolean hashes to 1231 for true and 1237 for false; for example, (true, 5) gives 1231 *
        // 31 + 5 = 38166.
        return (Objects.hashCode(isRemboursement) * 31) + Objects.hashCode(processingTime);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DemandeConfirmationFragmentArgs(isRemboursement=" + isRemboursement + ", processingTime=" + processingTime + ")";
    }
}
