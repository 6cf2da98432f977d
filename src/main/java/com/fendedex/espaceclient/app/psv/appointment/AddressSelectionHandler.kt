/*
 * Adapts an address-selection callback to onSubmit by putting the speciality key and name first
 * and appending a flag parsed from obriNiaLabel.
 */
package com.fendedex.espaceclient.app.psv.appointment

class AddressSelectionHandler(
    private val onSubmit: (String, String, String, String, String, Boolean) -> Unit,
    private val specialityKey: String,
    private val specialityName: String,
    private val obriNiaLabel: String,
) : (String, String, String) -> Unit {
    override fun invoke(latitude: String, longitude: String, addressSelectionType: String) {
        // toBoolean ignores case, so "TRUE" gives true and any other text, such as "yes", gives
        // false.
        onSubmit(specialityKey, specialityName, latitude, longitude, addressSelectionType, obriNiaLabel.toBoolean())
    }
}
