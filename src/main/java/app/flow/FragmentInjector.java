/*
 * Lets a generated component inject dependencies into a BaseStepFragment instance.
 */
package app.flow;

public interface FragmentInjector {
    void inject(BaseStepFragment baseStepFragment);
}
