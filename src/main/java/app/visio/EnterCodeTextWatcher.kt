/*
 * Keeps the code field's error and the visioBt button in step with its text. Every edit clears the
 * error, and the button is enabled only while the field holds at least one character. Because the
 * Done shortcut checks that the button is enabled, this also gates it.
 */
package app.visio

import android.text.Editable
import android.text.TextWatcher
import binding.VisioEnterPhoneBinding
import com.fendedex.espaceclient.app.visio.VisioEnterCodeFragment

/**
 * Watcher du champ code : lève l'erreur et active le bouton quand non vide.
 */
internal class EnterCodeTextWatcher(private val fragment: VisioEnterCodeFragment,
                                    private val binding: VisioEnterPhoneBinding) : TextWatcher {

    /**
     * Only the final text matters, so the earlier callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        fragment.updateErrorState(false)
        binding.visioBt.isEnabled = s.isNotEmpty()
    }
}
