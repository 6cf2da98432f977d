package app.demande.confirmation;

import java.util.Objects;

public final class DemandeConfirmationFragmentArgs {

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // There are no fields, so every instance equals every other instance.
        return object instanceof DemandeConfirmationFragmentArgs;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A constant hash, consistent with equals treating all instances as equal.
        return (Objects.hashCode(0) * 31) + Objects.hashCode(0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DemandeConfirmationFragmentArgs(isRemboursement=" + false + ", processingTime=" + 0 + ")";
    }
}
