package ixvirel;

/**
 * DemandeSheetBase passes itself here, cast to IxviRelSheetFragment.
 */
public interface DemandeSheetInjector {
    void injectFragment(IxviRelSheetFragment ixviRelSheetFragment);
}
