/*
 * Hook that the fragment base calls once, from inject, to run field injection.
 */
package app.mail.edit;

public interface EditMailInjector {
    void injectMailFragment();
}
