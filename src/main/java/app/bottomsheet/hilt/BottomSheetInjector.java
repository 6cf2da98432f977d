/*
 * Injection entry point that the bottom-sheet fragment casts its Hilt component to.
 */
package app.bottomsheet.hilt;

public interface BottomSheetInjector {
    void inject();
}
