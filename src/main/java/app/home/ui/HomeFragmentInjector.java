/*
 * Single-method injection hook that receives a HomeFragment.
 */
package app.home.ui;

import com.fendedex.espaceclient.app.home.home.HomeFragment;

public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
