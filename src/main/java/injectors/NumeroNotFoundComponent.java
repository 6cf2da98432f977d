package injectors;

import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroNotFoundFragment;

/**
 * Injects DemandeSnrPraticienNumeroNotFoundFragment; its generated-style base casts the fragment component to this type.
 */
public interface NumeroNotFoundComponent {
    void inject(DemandeSnrPraticienNumeroNotFoundFragment fragment);
}
