/*
 * Single-method contract for injecting dependencies into a
 * DemandeRemboursementAutreMutuelleFragment instance.
 */
package app.reimbursement.otherinsurer;

import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleFragment;

public interface RemboursementAutreMutuelleInjector {
    void injectFragment(DemandeRemboursementAutreMutuelleFragment fragment);
}
