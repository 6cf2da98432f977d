package app.auth;

/**
 * Exposes markOnBoardingDone() and the enabled flag as separate calls.
 */
public interface SwitchControl {
    void markOnBoardingDone();

    boolean isEnabled();
}
