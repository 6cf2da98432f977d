/*
 * Injection contract that HiltBaseFragment calls on first attach to fill a
 * HomeCompteLegalNoticeCguFragment.
 */
package legalnotice;

import com.fendedex.espaceclient.app.home.compte.legalnotice.cgu.HomeCompteLegalNoticeCguFragment;

public interface LegalNoticeCguInjector {
    void injectCguFragment(HomeCompteLegalNoticeCguFragment fragment);
}
