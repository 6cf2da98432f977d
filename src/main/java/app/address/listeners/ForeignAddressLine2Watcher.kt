/*
 * Copies the field's text into the shared details.addresseEtranger2 after every edit, then calls
 * the fragment's updateValidateButton with its binding, which throws if the binding is null. The
 * other two callbacks do nothing.
 */
package app.address.listeners

import android.text.Editable
import android.text.TextWatcher
import com.fendedex.espaceclient.app.home.compte.informations.address.EditDetailsAddressFragment
import com.fendedex.espaceclient.model.geocoding.AddressDetails

class ForeignAddressLine2Watcher(
	private val details: AddressDetails,
	private val fragment: EditDetailsAddressFragment
) : TextWatcher {
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

	override fun afterTextChanged(s: Editable?) {
		details.addresseEtranger2 = s.toString()
		with(fragment) {
			updateValidateButton(binding!!)
		}
	}

}
