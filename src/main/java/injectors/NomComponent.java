package injectors;

import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNomFragment;

/**
 * Injects DemandeSnrPraticienNomFragment; its generated-style base casts the fragment component to this type.
 */
public interface NomComponent {
    void inject(DemandeSnrPraticienNomFragment fragment);
}
