package beneficiaire;

import com.fendedex.espaceclient.app.demande.beneficiaire.DemandeBeneficiaireFragment;

/**
 * Injects DemandeBeneficiaireFragment; its generated-style base casts the fragment component to this type.
 */
public interface BeneficiaireComponent {
    void injectBeneficiaireFragment(DemandeBeneficiaireFragment fragment);
}
