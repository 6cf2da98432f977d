/*
 * Interface that DemandeInfoFragmentBase casts generatedComponent() to in order to inject the info
 * fragment.
 */
package app.demande.arborescence;

import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoFragment;

public interface DemandeInfoFragmentInjector {
    void injectInfoFragment(DemandeArborescenceInfoFragment demandeArborescenceInfoFragment);
}
