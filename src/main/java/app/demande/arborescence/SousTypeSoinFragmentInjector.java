package app.demande.arborescence;

import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceSousTypeSoinFragment;

/**
 * Member-injection entry point for DemandeArborescenceSousTypeSoinFragment instances.
 */
public interface SousTypeSoinFragmentInjector {
    void injectSousTypeSoinFragment(DemandeArborescenceSousTypeSoinFragment demandeArborescenceSousTypeSoinFragment);
}
