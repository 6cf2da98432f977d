package app.ui.compte

import android.text.Editable
import android.text.TextWatcher
import com.fendedex.espaceclient.app.home.compte.informations.phone.EditEnterCodeFragment
import databinding.EditInformationsCodeFragmentBinding

/** Watches the SMS code field: each edit clears the error look, and validation needs a code. */
class AddressUiState(
    private val fragment: EditEnterCodeFragment,
    private val binding: EditInformationsCodeFragmentBinding,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.updateCodeState(false)
        binding.codeValidate.isEnabled = !s.isNullOrEmpty()
    }
}
