/*
 * Injection entry point that DemandeConfirmationFragmentBase casts its generated component to; it
 * takes the concrete fragment.
 */
package app.demande.confirmation;

import com.fendedex.espaceclient.app.demande.finalisation.confirmation.DemandeConfirmationFragment;

public interface DemandeConfirmationFragmentInjector {

    void inject(DemandeConfirmationFragment demandeConfirmationFragment);
}
