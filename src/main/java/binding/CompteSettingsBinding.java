/*
 * Inflates compte_settings and resolves a BackButtonView plus six CompteSettingsRow entries under
 * a ScrollView root. inflate delegates to bind. bind looks up ids in the order back, biometrie,
 * cookies, disconnect, mentions, password, prefs and throws on the first missing one with its
 * resource name. The fields are public and final, so callers reach each row directly; the binding
 * adds no behaviour of its own.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fendedex.espaceclient.R;
import com.fendedex.espaceclient.app.utils.view.BackButtonView;
import com.fendedex.espaceclient.app.utils.view.CompteSettingsRow;

/**
 * View binding of compte_settings.xml.
 */
public final class CompteSettingsBinding implements ViewBinding {
    /**
     * A ScrollView hosts a single direct child, so the rows sit inside that child.
     * findChildViewById reaches them by searching within each child of the root.
     */
    private final ScrollView rootView;
    public final BackButtonView settingsBack;
    public final CompteSettingsRow settingsBiometrie;
    public final CompteSettingsRow settingsCookies;
    public final CompteSettingsRow settingsDisconnect;
    public final CompteSettingsRow settingsMentions;
    public final CompteSettingsRow settingsPassword;
    public final CompteSettingsRow settingsPrefs;

    private CompteSettingsBinding(ScrollView rootView, BackButtonView settingsBack, CompteSettingsRow settingsBiometrie, CompteSettingsRow settingsCookies, CompteSettingsRow settingsDisconnect, CompteSettingsRow settingsMentions, CompteSettingsRow settingsPassword, CompteSettingsRow settingsPrefs) {
        this.rootView = rootView;
        this.settingsBack = settingsBack;
        this.settingsBiometrie = settingsBiometrie;
        this.settingsCookies = settingsCookies;
        this.settingsDisconnect = settingsDisconnect;
        this.settingsMentions = settingsMentions;
        this.settingsPassword = settingsPassword;
        this.settingsPrefs = settingsPrefs;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static CompteSettingsBinding inflate(LayoutInflater inflater) {
        // Detached variant; with a null parent, the XML layout_ attributes of the ScrollView root
        // produce no LayoutParams until it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static CompteSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.compte_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CompteSettingsBinding bind(View rootView) {
        int id;
        // Each lookup that returns null breaks out of this block; id then holds that view's id for
        // the message below.
        missingId: {
            id = R.id.settingsBack;
            BackButtonView settingsBack = ViewBindings.findChildViewById(rootView, id);
            if (settingsBack == null) {
                break missingId;
            }
            id = R.id.settingsBiometrie;
            // All six rows share the CompteSettingsRow type, so a swapped id in the layout would
            // still bind. Only the id decides which field gets which row.
            CompteSettingsRow settingsBiometrie = ViewBindings.findChildViewById(rootView, id);
            if (settingsBiometrie == null) {
                break missingId;
            }
            id = R.id.settingsCookies;
            CompteSettingsRow settingsCookies = ViewBindings.findChildViewById(rootView, id);
            if (settingsCookies == null) {
                break missingId;
            }
            id = R.id.settingsDisconnect;
            CompteSettingsRow settingsDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (settingsDisconnect == null) {
                break missingId;
            }
            id = R.id.settingsMentions;
            CompteSettingsRow settingsMentions = ViewBindings.findChildViewById(rootView, id);
            if (settingsMentions == null) {
                break missingId;
            }
            id = R.id.settingsPassword;
            CompteSettingsRow settingsPassword = ViewBindings.findChildViewById(rootView, id);
            if (settingsPassword == null) {
                break missingId;
            }
            id = R.id.settingsPrefs;
            CompteSettingsRow settingsPrefs = ViewBindings.findChildViewById(rootView, id);
            if (settingsPrefs == null) {
                break missingId;
            }
            // The cast requires compte_settings to have a ScrollView root.
            return new CompteSettingsBinding((ScrollView) rootView, settingsBack, settingsBiometrie, settingsCookies, settingsDisconnect, settingsMentions, settingsPassword, settingsPrefs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
