/*
 * Injects the members of a HomeCompteLegalNoticeFragment given by its base fragment's inject().
 */
package home.compte.legalnotice;

import com.fendedex.espaceclient.app.home.compte.legalnotice.HomeCompteLegalNoticeFragment;

public interface LegalNoticeFragmentInjector {
    void injectFragment(HomeCompteLegalNoticeFragment homeCompteLegalNoticeFragment);
}
