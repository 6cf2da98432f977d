/*
 * Pair of start and stop callbacks, with no arguments or results.
 */
package app.bottomsheet.hilt;

public interface BottomSheetLifecycle {
    void onStart();

    void onStop();
}
