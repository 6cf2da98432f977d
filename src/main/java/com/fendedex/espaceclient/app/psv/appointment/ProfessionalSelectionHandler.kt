package com.fendedex.espaceclient.app.psv.appointment

/**
 * Hands a chosen professional suggestion (id, address id, platform) to the step's callback; a
 * suggestion without platform is passed on with an empty one.
 */
internal class ProfessionalSelectionHandler(
    private val onProfessionalSelected: (String, String, String) -> Unit
) : (String, String, String?) -> Unit {
    override fun invoke(id: String, idAddress: String, platform: String?) {
        onProfessionalSelected(id, idAddress, platform.orEmpty())
    }
}
