package app.ui.hilt;

import androidx.activity.OnBackPressedCallback;

/**
 * Ferme toutes les activités de la tâche lors d'un retour arrière.
 */

public final class FinishAffinityBackCallback extends OnBackPressedCallback {

    public final BiometricActivationFragment biometricActivationFragment;

    public FinishAffinityBackCallback(BiometricActivationFragment fragment) {
        // The callback is enabled as soon as it is created.
        super(true);
        this.biometricActivationFragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Throws if the fragment is not attached when back is pressed. Finishes the current
        // activity and those below it with the same affinity.
        biometricActivationFragment.requireActivity().finishAffinity();
    }
}
