/*
 * Injection entry point that HomeToolsHiltBase casts its component to.
 */
package app.home;

import com.fendedex.espaceclient.app.home.tools.HomeToolsFragment;

public interface HomeToolsInjector {
    void inject(HomeToolsFragment fragment);
}
