/*
 * Cast target for c() in injectOnce; receives the fragment to inject.
 */
package jalvovex;

import com.fendedex.espaceclient.app.home.compte.rib.CompteRibFragment;

public interface CompteRibInjector {
    void injectFragment(CompteRibFragment compteRibFragment);
}
