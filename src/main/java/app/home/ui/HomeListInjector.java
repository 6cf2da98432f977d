/*
 * HiltFragment casts its component to this and passes itself as a HomeFragment3, once per
 * instance.
 */
package app.home.ui;

import com.fendedex.espaceclient.app.home.home.HomeFragment3;

public interface HomeListInjector {
    void injectHomeList(HomeFragment3 homeFragment);
}
