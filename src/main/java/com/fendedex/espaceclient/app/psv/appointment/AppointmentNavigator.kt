/*
 * Builds concrete routes for the appointment graph. Each lambda substitutes its values into a
 * pattern that matches one declared in AppointmentNavHost, using plain text replacement, and then
 * calls navigate on the shared navController.
 */
package com.fendedex.espaceclient.app.psv.appointment

import androidx.navigation.NavHostController

// Each navigator fills the route placeholders with the given values and navigates there.
class AppointmentNavigator(navController: NavHostController) {

    /**
     * Example: ("k1", "Name") becomes "ObriNia/k1/Name".
     */
    val obriNiaNavigator: (String, String) -> Unit = { specialityKey, specialityName ->
        val route = "ObriNia/{SPECIALITY_KEY}/{SPECIALITY_NAME}"
            .replace("{SPECIALITY_KEY}", specialityKey)
            .replace("{SPECIALITY_NAME}", specialityName)

        navController.navigate(route)
    }

    /**
     * obriNiaSelected is already text here and fills the last segment unchanged.
     */
    val addressNavigator: (String, String, String) -> Unit = { specialityKey, specialityName, obriNiaSelected ->
        val route = "Address/{SPECIALITY_KEY}/{SPECIALITY_NAME}/{POINT_VISION_SELECTED}"
            .replace("{SPECIALITY_KEY}", specialityKey)
            .replace("{SPECIALITY_NAME}", specialityName)
            .replace("{POINT_VISION_SELECTED}", obriNiaSelected)
        navController.navigate(route)
    }

    /**
     * A null defaultAddress picks the four-segment pattern, and the Boolean is written with
     * toString, so ("k", "n", null, true) becomes "SearchAddress/k/n/true".
     */
    val searchAddressNavigator: (String, String, String?, Boolean) -> Unit = { specialityKey, specialityName, defaultAddress, obriNiaSelected ->
        val route = if (defaultAddress != null) {
            // With an address, ("k", "n", "Main", false) ends as "SearchAddress/k/n/Main/false"
            // once the last placeholder is replaced below.
            val tmp = "SearchAddress/{SPECIALITY_KEY}/{SPECIALITY_NAME}/{DEFAULT_ADDRESS}/{POINT_VISION_SELECTED}"
                .replace("{SPECIALITY_KEY}", specialityKey)
                .replace("{SPECIALITY_NAME}", specialityName)
                .replace("{DEFAULT_ADDRESS}", defaultAddress)

            tmp.replace("{POINT_VISION_SELECTED}", obriNiaSelected.toString())
        } else {
            "SearchAddress/{SPECIALITY_KEY}/{SPECIALITY_NAME}/{POINT_VISION_SELECTED}"
                .replace("{SPECIALITY_KEY}", specialityKey)
                .replace("{SPECIALITY_NAME}", specialityName)
                .replace("{POINT_VISION_SELECTED}", obriNiaSelected.toString())
        }
        navController.navigate(route)
    }
}
