/*
 * Adds the stored speciality key and name to a picked suggestion's coordinates and address, then
 * calls onConfirm. choice goes through toBoolean, so only "true", ignoring case, gives true.
 */
package com.fendedex.espaceclient.app.psv.appointment

internal class OnSuggestionSelected(
    private val onConfirm: (String, String, String, String, String, Boolean) -> Unit,
    private val specialityKey: String,
    private val specialityName: String,
    private val choice: String
) : (String, String, String) -> Unit {

    override fun invoke(lat: String, long: String, address: String) {
        onConfirm(specialityKey, specialityName, lat, long, address, choice.toBoolean())
    }
}
