/*
 * Handles dialog button clicks by kind: kind 0 opens the location settings from the target
 * activity, and any other kind forwards the click to the target attribution dialog manager.
 */
package app.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.mapbox.maps.plugin.attribution.AttributionDialogManagerImpl

class DialogClickHandler(
    private val kind: Int,
    private val target: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The target must match the kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> (target as Activity).startActivity(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            )
            else -> (target as AttributionDialogManagerImpl).onClick(dialog, which)
        }
    }
}
