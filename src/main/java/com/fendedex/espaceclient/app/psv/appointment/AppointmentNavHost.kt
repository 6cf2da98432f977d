package com.fendedex.espaceclient.app.psv.appointment

import android.content.Intent
import androidx.compose.runtime.Composable
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import ui.navigation2.AppTheme

@Composable
fun AppointmentNavHost(activity: AppointmentActivity, route: AppointmentEvent) {
    AppTheme {
        AppointmentScaffold(
            LocationPermissionCheck(activity),
            ActivityNavigationAction(activity),
            ShowAddressDetailAction(activity),
            { key, name, latitude, longitude, address, obriNia ->
                val intent =
                    Intent(
                        activity,
                        ValvaTixActivity::class.java
                    )

                // The confirmed speciality, coordinates, address label and point-vision flag
                // are passed to the result screen under these extra keys.
                intent.putExtra("speciality_key", key)
                intent.putExtra("latitude_key", latitude)
                intent.putExtra("longitude_key", longitude)
                intent.putExtra("speciality_name", name)
                intent.putExtra("address_label", address)
                intent.putExtra("point_vision_key", obriNia)

                activity.startActivity(intent)
                // Finishing after the start removes this flow from the back stack, so Back
                // from the results screen does not return here.
                activity.finish()
            },
            route,
        )
    }
}
