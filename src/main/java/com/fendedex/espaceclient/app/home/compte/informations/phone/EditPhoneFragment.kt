/*
 * Shows a phone-number editor prefilled from navigation arguments and enables its validate button
 * only for a valid number that differs from the starting one. On validation it sends the new
 * number to InformationsViewModel and navigates to the code-entry screen with the same two values.
 * The view binding is built by hand in onCreateView, used in onViewCreated and the callbacks, and
 * cleared in onDestroyView, so those callbacks assume the view exists. The phone and indicatif
 * fields keep the last submitted values when the view is recreated.
 */
package com.fendedex.espaceclient.app.home.compte.informations.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import binding.PhoneInputBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.utils.view.PhoneInputView
import com.fendedex.espaceclient.app.utils.view.textdrawable.DrawableText
import app.ui.compte.EditPhoneFragmentBase

class EditPhoneFragment: EditPhoneFragmentBase(), PhoneInputView.Callback {

    private var binding: PhoneInputBinding? = null
    private val viewModel by viewModels<InformationsViewModel>()

    /**
     * Each lazy property parses the arguments Bundle on first access, and fromBundle throws if
     * either key is missing or null.
     */
    private val initialPhone: String by lazy { EditPhoneFragmentArgs.fromBundle(requireArguments()).phone }
    private val initialIndicatif: String by lazy { EditPhoneFragmentArgs.fromBundle(requireArguments()).indicatif }

    /**
     * Empty means no value yet, so onViewCreated falls back to the arguments; validateAndNavigate
     * overwrites these with what was submitted.
     */
    private var phone: String = ""
    private var indicatif: String = ""

    companion object {
        const val DEFAULT_INT = 0

    /**
     * Reads the number and indicatif from the PhoneInputView, stores them on the fragment and
     * pushes them to the view model. It then passes them under the keys that
     * EditEnterCodeFragmentArgs.fromBundle requires.
     */
    fun validateAndNavigate(fragment: EditPhoneFragment, binding: PhoneInputBinding) {
        with(binding.phoneCountry as PhoneInputView) {
            fragment.phone = phoneNumber
            fragment.indicatif = indicatif
            fragment.viewModel.updatePhone(indicatif, phoneNumber)
            val bundle = Bundle().apply {
                putString("phone", fragment.phone)
                putString("indicatif", fragment.indicatif)
            }
            fragment.findNavController().navigate(R.id.editCodeFragment, bundle, null)
        }
    }
    }

    // Validation is only possible once the entered number differs from the current one.
    override fun onValidityChanged(valid: Boolean) {
        binding!!.phonePositive.isEnabled = valid && (binding!!.phoneCountry as PhoneInputView).phoneNumber != initialPhone
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = layoutInflater.inflate(R.layout.edit_informations_phone_fragment, container, false)

        view.let {
            binding = PhoneInputBinding(
                it as ConstraintLayout,
                it.findViewById(R.id.phoneGuideline),
                it.findViewById(R.id.phoneInputView),
                it.findViewById(R.id.phoneBack),
                it.findViewById(R.id.phoneSubtitle),
                it.findViewById(R.id.phoneTitle),
                it.findViewById(R.id.phoneValidate),
            )
            binding!!.let {
                return view
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first view creation uses the arguments; after a submit and a return to this
        // screen, the submitted values are shown instead.
        if(phone.isEmpty())
        {
            phone = initialPhone
        }

        if(indicatif.isEmpty())
        {
            indicatif = initialIndicatif
        }

        binding!!.phoneTitle.setText(R.string.compte_edit_phone_header)

        with(binding!!.phoneCountry as PhoneInputView){
            callback = this@EditPhoneFragment
            setPhoneValue(phone)
            setIndicatifValue(this@EditPhoneFragment.indicatif)
        }

        with(binding!!){
            phonePositive.setOnClickListener { validateAndNavigate(this@EditPhoneFragment, this) }
        }

        with(binding!!.phoneIcon as DrawableText){
            setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
