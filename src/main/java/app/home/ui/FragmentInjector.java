/*
 * Takes a HomeFragment2; HiltFragmentBase calls it once per instance while attaching.
 */
package app.home.ui;

import com.fendedex.espaceclient.app.home.home.HomeFragment2;

public interface FragmentInjector {
    void injectFragment(HomeFragment2 homeFragment2);
}
