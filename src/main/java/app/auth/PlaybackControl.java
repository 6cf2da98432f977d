package app.auth;

/**
 * When the biometric story is due, and whether biometric sign-in is activated.
 */
public interface PlaybackControl {
    boolean isBiometricStoryDue();

    boolean isBiometricActivated();

    void markBiometricStoryShown();

    void setBiometricActivated(boolean activated);

    void startBiometricStoryDelay();
}
