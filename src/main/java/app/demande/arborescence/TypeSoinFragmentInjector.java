/*
 * Method through which a component fills the members of a DemandeArborescenceTypeSoinFragment.
 */
package app.demande.arborescence;

import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinFragment;

public interface TypeSoinFragmentInjector {
    void injectTypeSoinFragment(DemandeArborescenceTypeSoinFragment demandeArborescenceTypeSoinFragment);
}
