/*
 * Cast target for the component in RibBottomSheetBase; inject() takes no arguments.
 */
package jalvovex;

public interface BottomSheetInjector {
    void inject();
}
