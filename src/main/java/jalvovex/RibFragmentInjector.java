/*
 * Cast target for the component in RibFragmentHiltBase; inject() takes no argument.
 */
package jalvovex;

public interface RibFragmentInjector {
    void inject();
}
