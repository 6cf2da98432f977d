/*
 * Initializes Firebase and the Remote Config wrapper on the test application, then checks the
 * values it starts with. The authorized versions, split on semicolons, admit the running version,
 * and the maintenance switch is off. Completing ActionCallback with a successful task then starts
 * no activity.
 */
package com.fendedex.espaceclient.app.utils.wrapper

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ActionCallback
import app.ui.VersionUtils
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseRemoteConfigWrapperTest {

    @Test
    fun theRunningVersionIsAuthorizedAndMaintenanceIsOffByDefault() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // FirebaseApp is initialized first so that Firebase instances can be obtained during the
        // wrapper's initialize.
        FirebaseApp.initializeApp(app)
        val wrapper = FirebaseRemoteConfigWrapper()
        wrapper.initialize(app)

        // The stored value is one semicolon-separated string, split here into the version list.
        val versions = wrapper.remoteConfig.getString("android_authorized_versions").split(";")
        assertTrue(VersionUtils.isAuthorizedVersion("2.11.3-2456", versions))
        assertFalse(wrapper.remoteConfig.getBoolean("all_maintenance_activated"))
        // An activation with the kill switch off leaves the user where they are.
        ActionCallback(4, wrapper, app).onComplete(Tasks.forResult(true))
        // nextStartedActivity is null when nothing was started, so the user stays on the current
        // screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
