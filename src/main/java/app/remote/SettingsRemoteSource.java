/*
 * Saves settings made of six strings, an Integer and three Floats that may be null, resuming the
 * continuation with a SuiviAdapter.
 */
package app.remote;

import com.fendedex.espaceclient.app.benefits.model.SuiviAdapter;
import kotlin.coroutines.Continuation;

public interface SettingsRemoteSource {
    Object saveSettings(String str, String str2, String str3, String str4, String str5, String str6, Integer num, Float f, Float f2, Float f3, Continuation<? super SuiviAdapter> calculateSimulationCoroutine);
}
