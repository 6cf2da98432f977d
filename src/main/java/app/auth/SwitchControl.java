package app.auth;

/**
 * Exposes toggle() and the enabled flag as separate calls.
 */
public interface SwitchControl {
    void toggle();

    boolean isEnabled();
}
