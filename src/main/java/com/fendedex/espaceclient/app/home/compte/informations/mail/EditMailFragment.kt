/*
 * Screen for changing the account e-mail. The field is prefilled with the current address from the
 * arguments, and validation is enabled only for a non-blank address that differs from it. On
 * validate, the trimmed address is checked against the platform e-mail pattern. An invalid one
 * shows the error and tints the field red; a valid one is posted in the view model's scope and the
 * screen navigates on at once.
 */
package com.fendedex.espaceclient.app.home.compte.informations.mail

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.compte2.ComptePageClickListener
import app.listeners.ClickDispatcher
import app.mail.edit.CompteInformationsAction
import app.mail.edit.HiltFragmentBase
import app.mail.edit.TextInputTintRunnable
import binding.MailBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.home.compte.informations.PostMailContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Edits the e-mail address: the new address is sent, then the informations screen opens with its
 * "check your mailbox" sheet.
 */
class EditMailFragment : HiltFragmentBase() {

    val viewModel: InformationsViewModel by viewModels()
    private var binding: MailBinding? = null
    /**
     * Empty when the argument is absent, so in that case any non-blank entry counts as a change.
     */
    private val defaultValue: String by lazy { requireArguments().getString("defaultValue").orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = MailBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            mailField.inputLayout.setHint(R.string.compte_edit_mail_hint)
            // The text is set before the listener is attached, so the prefill alone does not
            // trigger the listener.
            mailField.editText.setText(defaultValue)
            // Validation is possible once the address differs from the current one.
            mailField.editText.doAfterTextChanged {
                mailError.visibility = View.GONE
                // The comparison uses trimmed text: with a current value X, typing " X " keeps the
                // button disabled. Any edit also hides an error shown earlier.
                mailValidate.isEnabled = !it.isNullOrBlank() && it.toString().trim() != defaultValue
            }
            mailBack.setOnClickListener(ClickDispatcher(21, this@EditMailFragment))
            mailValidate.setOnClickListener(ComptePageClickListener(4, this, this@EditMailFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** An invalid address shows the error in red; a valid one is sent and the screen left. */
        fun validateAndNavigate(binding: MailBinding, fragment: EditMailFragment) {
            // Trimmed the same way as in the text listener, so surrounding spaces never fail the
            // pattern.
            val mail = binding.mailField.editText.text.toString().trim()
            if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                binding.mailError.visibility = View.VISIBLE
                val red = ContextCompat.getColor(binding.root.context, R.color.guardsman_red)
                TextInputTintRunnable(binding.mailField, ColorStateList.valueOf(red)).run()
                return
            }
            val viewModel = fragment.viewModel
            // A refusal (ServiceError, rethrown by the post) is dropped, as the view model's other posts do.
            viewModel.viewModelScope.launch(viewModel.dispatcher + CoroutineExceptionHandler { _, _ -> }, block = PostMailContinuation(viewModel, mail))
            // Navigation does not wait for the post; the informations screen opens with its
            // argument set to true.
            fragment.findNavController().navigate(CompteInformationsAction(true))
        }
    }
}
