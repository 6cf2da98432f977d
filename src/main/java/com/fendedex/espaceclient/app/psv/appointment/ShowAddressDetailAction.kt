/*
 * Hides the soft keyboard, then opens a ProfessionalDetailFragment for the chosen id and address.
 */
package com.fendedex.espaceclient.app.psv.appointment

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.content.Context
import app.professional.ProfessionalDetailFragment

class ShowAddressDetailAction(
    private val activity: AppointmentActivity,
) : (String, String, String?) -> Unit {
    override fun invoke(id: String, idAddress: String, longitude: String?,) {
        // Dismiss keyboard
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(
                (activity.currentFocus ?: View(activity)).windowToken,
                0,
            )

        // The third and fourth arguments are always null here, and the fragment goes to
        // supportFragmentManager under the tag "detail".
        ProfessionalDetailFragment.create(id, idAddress, null, null, longitude)
            .show(activity.supportFragmentManager, "detail")
    }
}
