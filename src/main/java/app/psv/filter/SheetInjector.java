/*
 * Injection entry point that HiltBottomSheetFragment casts its component to.
 */
package app.psv.filter;

public interface SheetInjector {
    void inject(FilterDialogFragment fragment);
}
