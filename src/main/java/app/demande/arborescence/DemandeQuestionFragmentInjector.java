/*
 * Method a component offers to inject the members of a DemandeArborescenceQuestionFragment.
 */
package app.demande.arborescence;

import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceQuestionFragment;

public interface DemandeQuestionFragmentInjector {
    void injectQuestionFragment(DemandeArborescenceQuestionFragment demandeArborescenceQuestionFragment);
}
