package app.capture.hilt;

import com.fendedex.espaceclient.app.documentscan.capture.GeniusCaptureFragment;

/**
 * Ponto de entrada Hilt do [GeniusCaptureFragment].
 */
public interface CaptureFragmentInjector {
    /**
     * Called from HiltCaptureFragment.onAttach, at most once per fragment instance because of its
     * injected flag.
     */
    void injectCaptureFragment(GeniusCaptureFragment captureFragment);
}
