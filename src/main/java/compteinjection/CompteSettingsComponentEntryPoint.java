package compteinjection;

import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment;

/**
 * Injects CompteSettingsFragment; its generated-style base casts the fragment component to this type.
 */
public interface CompteSettingsComponentEntryPoint {
    void injectFragment(CompteSettingsFragment fragment);
}
