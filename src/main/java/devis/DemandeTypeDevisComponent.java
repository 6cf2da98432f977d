package devis;

import com.fendedex.espaceclient.app.demande.devis.DemandeTypeDevisFragment;

/**
 * Injects DemandeTypeDevisFragment; its generated-style base casts the fragment component to this type.
 */
public interface DemandeTypeDevisComponent {
    void injectTypeDevisFragment(DemandeTypeDevisFragment fragment);
}
