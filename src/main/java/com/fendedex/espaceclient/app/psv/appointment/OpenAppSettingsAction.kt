package com.fendedex.espaceclient.app.psv.appointment

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system location settings, so the user can turn the position on. */
internal class OpenAppSettingsAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
