/*
 * No-argument injection entry point that HiltComponentFragment casts its component to.
 */
package app.ui.hilt;

public interface ComponentInjector {


    void inject();
}
