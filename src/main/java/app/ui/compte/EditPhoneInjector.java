/*
 * Injector contract for the phone-edit fragment; injectPhone takes no argument.
 */
package app.ui.compte;

public interface EditPhoneInjector {
  void injectPhone();
}
