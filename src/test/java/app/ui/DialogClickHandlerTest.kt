/*
 * Checks that the positive button of a dialog, handled by a DialogClickHandler built with 0 and
 * the activity, starts the system location-settings screen. The started intent is read from
 * Robolectric's record of the activity.
 */
package app.ui

import android.app.Activity
import android.app.AlertDialog
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogClickHandlerTest {
    @Test
    fun locationDialogOpensTheSystemLocationSettings() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = AlertDialog.Builder(activity).create()
        DialogClickHandler(0, activity).onClick(dialog, AlertDialog.BUTTON_POSITIVE)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
