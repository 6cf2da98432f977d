/*
 * Forwards each call, with its id, address id and nullable address, unchanged to the wrapped
 * callback.
 */
package com.fendedex.espaceclient.app.psv.appointment

/**
 * Named Function3 implementation for address selection.
 */
internal class AddressSelectionHandler2(
    private val callback: (String, String, String?) -> Unit
) : (String, String, String?) -> Unit {
    override fun invoke(id: String, idAddress: String, address: String?) {
        callback(id, idAddress, address)
    }
}
