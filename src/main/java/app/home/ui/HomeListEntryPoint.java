/*
 * No-argument injection hook that HomeListFragmentBase calls once per instance.
 */
package app.home.ui;

public interface HomeListEntryPoint {
    void inject();
}
