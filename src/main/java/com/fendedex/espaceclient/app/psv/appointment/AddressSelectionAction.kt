package com.fendedex.espaceclient.app.psv.appointment

/**
 * Opens the address search step for the chosen speciality, prefilled with the given address (none
 * for another address).
 */
internal class AddressSelectionAction(
    private val dependencies: AppointmentStepper,
    private val specialityKey: String,
    private val specialityName: String,
    private val obriNiaSelected: String
) : (String?) -> Unit {
    override fun invoke(address: String?) {
        dependencies.navigator.searchAddressNavigator(specialityKey, specialityName, address, obriNiaSelected.toBoolean())
    }
}
