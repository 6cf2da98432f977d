/*
 * Applies a picked complement-number choice: stores its key on the fragment's address details,
 * shows its value in the spinner field, then calls resetFlipper.
 */
package app.address.listeners

import com.google.android.material.textfield.TextInputEditText
import com.fendedex.espaceclient.app.home.compte.informations.address.EditDetailsAddressFragment
import binding.SpinnerViewBinding

internal class ComplementNumeroListener(
    private val fragment: EditDetailsAddressFragment,
    private val binding: SpinnerViewBinding,
) : AddressUpdateCallback {
    override fun onAddressUpdated(key: String, value: String) {
        // When addressDetails is null nothing is stored, but the field text and flipper are still
        // updated.
        fragment.addressDetails?.complementNumero = key
        (binding.spinnerEditText as TextInputEditText).setText(value)
        fragment.resetFlipper()
    }
}
