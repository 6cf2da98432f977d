/*
 * Applies a picked street type: stores its key on the fragment's address details, shows its value
 * in the spinner field, then calls resetFlipper.
 */
package app.address.listeners

import com.google.android.material.textfield.TextInputEditText
import com.fendedex.espaceclient.app.home.compte.informations.address.EditDetailsAddressFragment
import binding.SpinnerViewBinding

internal class TypeVoieListener(
    private val fragment: EditDetailsAddressFragment,
    private val binding: SpinnerViewBinding,
) : AddressUpdateCallback {
    override fun onAddressUpdated(key: String, value: String) {
        // When addressDetails is null only the field text and flipper change.
        fragment.addressDetails?.typeVoie = key
        (binding.spinnerEditText as TextInputEditText).setText(value)
        fragment.resetFlipper()
    }
}
