/*
 * Uses a type code to decide how to handle a dialog click on target: 0 opens biometric enrollment
 * settings through the fragment, 1 calls target as a function, and any other code passes the click
 * to a Mapbox attribution dialog manager.
 */
package app.ui.hilt

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import com.mapbox.maps.plugin.attribution.AttributionDialogManagerImpl

class DialogClickListener(private val type: Int, private val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val fragment = target as BiometricSecurityFragment
                val sdkInt = Build.VERSION.SDK_INT
                // Uses the most specific settings action for the API level: biometric enrollment
                // from 30, fingerprint enrollment on 28 and 29, and general security settings
                // below that.
                val intent = if (sdkInt >= 30) {
                    Intent("android.settings.BIOMETRIC_ENROLL")
                        .putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 15)
                } else if (sdkInt >= 28) {
                    Intent("android.settings.FINGERPRINT_ENROLL")
                } else {
                    Intent("android.settings.SECURITY_SETTINGS")
                }
                fragment.settingsLauncher.launch(intent)
            }
            1 -> (target as () -> Unit)()
            else -> (target as AttributionDialogManagerImpl).onClick(dialog!!, which)
        }
    }
}
