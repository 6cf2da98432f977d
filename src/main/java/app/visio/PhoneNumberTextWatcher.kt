package app.visio

import android.text.Editable
import android.text.TextWatcher
import binding.VisioEnterPhoneBinding
import com.fendedex.espaceclient.app.visio.VisioEnterPhoneFragment

internal class PhoneNumberTextWatcher(private val binding: VisioEnterPhoneBinding,
                                      private val fragment: VisioEnterPhoneFragment) : TextWatcher {
    /**
     * Préserve la position du curseur autour du formatage pour éviter qu'il saute après reformat.
     */
    private var selectionStart = 0
    /** Longueur avant la transformation, sert à détecter suppression/insertion. */
    private var lengthBefore = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        selectionStart = binding.visioEditText.selectionStart
        lengthBefore = binding.visioEditText.text.length
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    /**
     * Reformate le numéro à l'écran en évitant la boucle infinie via removeTextChangedListener.
     * Recalcule la position du curseur en tenant compte des espaces ajoutés/retirés (deux cas ajout/suppression).
     */
    override fun afterTextChanged(s: Editable) {
        binding.visioEditText.removeTextChangedListener(this)
        binding.visioEditText.setText(fragment.formatPhoneNumber())
        binding.visioEditText.addTextChangedListener(this)

        val value = s.toString()
        // The cursor shift is 2 when a space sits next to the cursor, else 1. On insertion the
        // space is checked after the cursor, on deletion two places before it. Example: value "06
        // 1", lengthBefore 3, selectionStart 2; value[2] is ' ', so the shift is 2 and the cursor
        // lands at 4.
        val fixLengthAfterFormat = if (value.isNotEmpty()) if (value.length > lengthBefore) {
            if (selectionStart < value.length && value.toCharArray()[selectionStart] == ' ') 2
            else 1
        } else if (selectionStart > 1 && value.toCharArray()[selectionStart - 2] == ' ') 2
        else 1
        else 1
        if (value.isNotEmpty()) {
            // If the cursor was at the end before the edit, it goes to the end of the reformatted
            // text.
            if (selectionStart != lengthBefore) {
                // The >= 0 check keeps a deletion near the start from passing a negative index to
                // setSelection.
                if (binding.visioEditText.text.length < lengthBefore && (selectionStart - fixLengthAfterFormat) >= 0)
                    binding.visioEditText.setSelection(selectionStart - fixLengthAfterFormat)
                else if ((selectionStart + fixLengthAfterFormat) >= 0)
                    binding.visioEditText.setSelection(selectionStart + fixLengthAfterFormat)
            } else {
                binding.visioEditText.setSelection(binding.visioEditText.text.length)
            }
        }
        // This runs even for an empty field, using the current length of s.
        fragment.updateViewState(binding, s.length)
    }
}
