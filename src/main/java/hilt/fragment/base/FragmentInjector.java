/*
 * Injection contract that a generated component satisfies to inject an SnrStepFragment.
 */
package hilt.fragment.base;

public interface FragmentInjector {

  void inject(SnrStepFragment injectedFragment);
}
