package injectors;

import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroProFragment;

/**
 * Injects DemandeSnrPraticienNumeroProFragment; its generated-style base casts the fragment component to this type.
 */
public interface NumeroProComponent {
    void inject(DemandeSnrPraticienNumeroProFragment fragment);
}
