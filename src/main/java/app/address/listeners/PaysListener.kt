/*
 * Applies a picked country. Its key goes into the address details and its label into the spinner
 * field. The validate button and the visible address form are then refreshed from it.
 */
package app.address.listeners

import com.google.android.material.textfield.TextInputEditText
import com.fendedex.espaceclient.app.home.compte.informations.address.EditDetailsAddressFragment
import binding.SpinnerViewBinding

internal class PaysListener(
    private val fragment: EditDetailsAddressFragment,
    private val binding: SpinnerViewBinding,
) : AddressUpdateCallback {
    override fun onAddressUpdated(key: String, value: String) {
        fragment.addressDetails?.pays = key
        (binding.spinnerEditText as TextInputEditText).setText(value)
        fragment.resetFlipper()
        // Runs after pays is set so the button state sees the new country; binding must be
        // non-null here or the !! throws.
        fragment.updateValidateButton(fragment.binding!!)
        // French addresses use the first form, other countries the second
        if (key == "FR") {
            // The comparison is exact and case-sensitive, so a key of "fr" selects child 1.
            fragment.binding!!.addressFormAnimator.displayedChild = 0
        } else {
            fragment.binding!!.addressFormAnimator.displayedChild = 1
        }
    }
}
