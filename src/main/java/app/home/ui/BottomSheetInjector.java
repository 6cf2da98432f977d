/*
 * No-argument injection hook that HiltBottomSheet calls once per instance on attach.
 */
package app.home.ui;

public interface BottomSheetInjector {
    void inject();
}
