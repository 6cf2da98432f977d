/*
 * Injector contract that fills the dependencies of an EditEnterCodeFragment instance.
 */
package app.ui.compte;

import com.fendedex.espaceclient.app.home.compte.informations.phone.EditEnterCodeFragment;

public interface EditEnterCodeInjector {
  void inject(EditEnterCodeFragment fragment);
}
