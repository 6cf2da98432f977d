/*
 * No-argument injection entry point that HiltFragment casts its component to.
 */
package app.ui.hilt;

public interface FragmentInjector {

    void inject();
}
