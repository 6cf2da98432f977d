package injectors;

import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienLocalisationFragment;

/**
 * Injects DemandeSnrPraticienLocalisationFragment; its generated-style base casts the fragment component to this type.
 */
public interface LocalisationComponent {
    void inject(DemandeSnrPraticienLocalisationFragment fragment);
}
