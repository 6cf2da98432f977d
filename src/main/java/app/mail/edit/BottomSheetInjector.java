/*
 * Hook that the bottom-sheet base calls once, on first attach, to run injection.
 */
package app.mail.edit;

public interface BottomSheetInjector {
    void injectSheet();
}
