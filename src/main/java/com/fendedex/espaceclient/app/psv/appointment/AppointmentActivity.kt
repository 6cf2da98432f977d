/*
 * Hosts the appointment screens in Compose and picks their starting route from the launching
 * intent. newIntent writes the extras that onResume reads back, and onResume turns them into an
 * AppointmentEvent stored in eventState. The composition set up in onCreate passes that event to
 * AppointmentNavHost. A tracker and an event logger built from analyticsWrapper are provided to
 * the whole tree through composition locals.
 */
package com.fendedex.espaceclient.app.psv.appointment

import app.analytics.wrapper.AnalyticsWrapper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import eventlogging.LocalEventLogger
import eventlogging.rememberEventLogger
import javax.inject.Inject
import app.ui.StatusBarUtils.enableEdgeToEdge
import tracking.LocalTracker
import tracking.rememberTracker

class AppointmentActivity : AppointmentBaseActivity() {

    /**
     * Starts as AppointmentDismiss and is replaced on every onResume; writing it makes the
     * composition read the new route.
     */
    private val eventState = mutableStateOf<AppointmentEvent>(AppointmentEvent.AppointmentDismiss.instance)

    /**
     * Used in onCreate's composition, in onResume and by LocationPermissionCheck, so it must be
     * injected before those run.
     */
    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Registered as a field initializer because registration has to happen before the activity
     * starts; LocationPermissionCheck launches it, and the grant results are ignored.
     */
    val resultLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ActivityResultCallback<Map<String, Boolean>> { permissions: Map<String, Boolean> ->
            // Do nothing
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(this)

        setContent {
            // Reading eventState.value here subscribes the composition to it, and keying remember
            // on it recomputes the route whenever a different event is set.
            val event = remember(eventState.value) { eventState.value }
            val tracker = rememberTracker(analyticsWrapper)
            val eventLogger = rememberEventLogger(analyticsWrapper)
            CompositionLocalProvider(
                LocalTracker provides tracker,
                LocalEventLogger provides eventLogger,
            ) {
                AppointmentNavHost(
                    activity = this,
                    route = event,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        analyticsWrapper.logScreenView(106)

        val specialityName = intent.getStringExtra(SPECIALITY_NAME_KEY)

        val specialityKey = intent.getStringExtra(SPECIALITY_KEY)

        val latitude = intent.getStringExtra(LATITUDE_KEY)
        val longitude = intent.getStringExtra(LONGITUDE_KEY)
        val addressLabel = intent.getStringExtra(ADDRESS_LABEL_KEY)
        val obriNiaLabel = intent.getBooleanExtra(POINT_VISION_KEY, false)

        // Speciality extras win over location extras, so an intent with a key, a name and
        // coordinates yields AppointmentPrompt. The location route needs all three of latitude,
        // longitude and addressLabel; otherwise the route is AppointmentDismiss.
        eventState.value = when {
            specialityKey != null && specialityName != null -> {
                AppointmentEvent.AppointmentPrompt(specialityKey, specialityName, obriNiaLabel)
            }

            latitude != null && longitude != null && addressLabel != null -> {
                AppointmentEvent.AppointmentMessage(latitude, longitude, addressLabel)
            }

            else -> AppointmentEvent.AppointmentDismiss.instance
        }
    }

    /**
     * The keys are private, so newIntent is the only code here that writes extras onResume can
     * read.
     */
    companion object IntentFactory {
        private const val SPECIALITY_KEY = "speciality_key"
        private const val SPECIALITY_NAME_KEY = "speciality_name"
        private const val LATITUDE_KEY = "latitude_key"
        private const val LONGITUDE_KEY = "longitude_key"
        private const val ADDRESS_LABEL_KEY = "address_label"
        private const val POINT_VISION_KEY = "point_vision_label"

        /**
         * Every argument is optional. Null strings are stored as null and read back as null. A
         * null obriNia reads back as false.
         */
        fun newIntent(
            context: Context,
            specialityKey: String? = null,
            specialityName: String? = null,
            latitude: String? = null,
            longitude: String? = null,
            addressLabel: String? = null,
            obriNia: Boolean? = null,
        ): Intent {
            return Intent(context, AppointmentActivity::class.java).apply {
                putExtra(SPECIALITY_KEY, specialityKey)
                putExtra(LATITUDE_KEY, latitude)
                putExtra(LONGITUDE_KEY, longitude)
                putExtra(SPECIALITY_NAME_KEY, specialityName)
                putExtra(ADDRESS_LABEL_KEY, addressLabel)
                putExtra(POINT_VISION_KEY, obriNia)
            }
        }
    }

}
