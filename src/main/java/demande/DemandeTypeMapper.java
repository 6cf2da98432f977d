/*
 * Maps a demand type to the request DTO's type enum by ordinal, and holds a demand store given at
 * construction.
 */
package demande;

import app.documents.DemandeType;

import com.fendedex.espaceclient.data.dto.JsonPostDemandeRequest;

public final class DemandeTypeMapper implements TypeMapper {
    public final DemandeStore demandeStore;

    public DemandeTypeMapper(DemandeStore demandeStore) {
        this.demandeStore = demandeStore;
    }

    public static JsonPostDemandeRequest.JsonTypeDemande toDemandeType(DemandeType demandeType) {
        // Depends on declaration order: ordinal 0 maps to REMBOURSEMENT and 1 to DEVIS, and any
        // other constant throws IllegalStateException, so reordering or adding constants changes
        // the result.
        int index = demandeType.ordinal();
        if (index == 0) {
            return JsonPostDemandeRequest.JsonTypeDemande.REMBOURSEMENT;
        } else if (index == 1) {
            return JsonPostDemandeRequest.JsonTypeDemande.DEVIS;
        } else {
            throw new IllegalStateException();
        }
    }
}
