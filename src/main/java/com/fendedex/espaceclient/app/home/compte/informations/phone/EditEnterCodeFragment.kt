/*
 * Fragment that collects the code the user was sent for a phone number, posts it through
 * InformationsViewModel and shows the code's state through an icon, colours and an error line. The
 * phone number and indicatif are read lazily from navigation arguments. The binding lives from
 * onCreateView to onDestroyView, so every binding!! access must fall inside that window.
 * onViewCreated sets the initial state and hands this fragment or the binding to helper listeners
 * with numeric ids. It then observes postPhoneCodeLiveData, while retry and showError let the base
 * class resend the code or mark it as wrong.
 */
package com.fendedex.espaceclient.app.home.compte.informations.phone

import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import databinding.EditInformationsCodeFragmentBinding

import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.login.LoginViewModel

import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcher2
import app.listeners.ViewClickHandler
import app.ui.compte.AddressUiState
import app.ui.compte.EditEnterCodeFragmentBase
import app.ui.compte.EventObserver
import app.ui.compte.PostPhoneCodeObserver
import app.ui.listeners.ClickHandler

class EditEnterCodeFragment : EditEnterCodeFragmentBase() {

    val viewModel: InformationsViewModel by viewModels()

    val loginViewModel: LoginViewModel by viewModels()
    /**
     * requireArguments throws if the fragment was created without an arguments bundle, so the
     * first read of phone or indicatif fails fast in that case.
     */
    val phone: String by lazy {
        EditEnterCodeFragmentArgs.fromBundle(requireArguments()).phone
    }
    val indicatif: String by lazy {
        EditEnterCodeFragmentArgs.fromBundle(requireArguments()).indicatif
    }

    /**
     * Nullable so onDestroyView can release the views; any binding!! call made after that throws.
     */
    var binding: EditInformationsCodeFragmentBinding? = null

    /**
     * Resends the same indicatif and phone with whatever text the code field currently holds.
     */
    override fun retry() {

        binding!!.run {
            viewModel.postPhoneCode(indicatif, phone, codeEditText.text.toString())

        }
    }

    override fun showError() {
        updateCodeState(true)
    }
    fun hideLoader() {
        binding!!.visioLoader.visibility = View.GONE
    }

    // An error state is marked by -1; otherwise the length of the entered code drives icon and colours.
    fun updateCodeState(error: Boolean) {
        hideLoader()
        binding!!.run {
            codeInfoError.visibility = if (error) View.VISIBLE else View.GONE
            // Example: error gives -1, so a close icon tinted red; no error with empty text gives
            // 0, so a lock icon tinted grey; "1234" gives 4, so a lock icon tinted blue.
            val value = if (error) -1 else codeEditText.text.length
            codeCrossIc.run {
                setImageResource(
                    if (value >= 0) {
                        R.drawable.ic_cadenas
                    } else {
                        R.drawable.ic_close
                    }
                )
                setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        if (value == 0) {
                            R.color.dove_grey
                        } else if (value > 0){
                            R.color.cerulean_blue
                        } else {
                            R.color.guardsman_red
                        }
                    )
                )
            }
            // The field's underline tint follows the same three-way rule as the icon colour, so
            // both always agree.
            codeEditText.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(
                requireContext(), if (value == 0){
                    R.color.dove_grey
                } else if (value > 0 ){
                    R.color.cerulean_blue
                } else {
                    R.color.guardsman_red
                }
            ))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base class is discarded, and this fragment's binding root is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            EditInformationsCodeFragmentBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            codeHeader.text = getString(R.string.visio_code_title, phone.trim())
            // Starts in the non-error state, which with an empty field gives the grey lock.
            updateCodeState(false)
            codeSmsNotReceive.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }
            // The local name shadows the class name; the object gets both the fragment and the
            // binding and is used as a text watcher.
            val AddressUiState =
                AddressUiState(this@EditEnterCodeFragment, this)
            codeEditText.addTextChangedListener(AddressUiState)
            codeEditText.setOnEditorActionListener(EventObserver(this))
            codeInfo.setOnClickListener(ClickHandler(16, this))
            codeSmsNotReceive.setOnClickListener(ViewClickHandler(23, this@EditEnterCodeFragment))
            codeValidate.apply {
                // The validate button starts disabled whatever the field holds.
                isEnabled = false
                setOnClickListener(ClickDispatcher2(15, this@EditEnterCodeFragment))
            }
            codeBack.setOnClickListener(ClickDispatcher(22, this@EditEnterCodeFragment))
            hideLoader()
            // Tied to viewLifecycleOwner so updates stop when the view and its binding are
            // destroyed.
            viewModel.postPhoneCodeLiveData.observe(viewLifecycleOwner, PostPhoneCodeObserver(this@EditEnterCodeFragment))
        }
    }

    override fun stopLoading() {
        // The loader is hidden before the base class's own stop handling runs.
        hideLoader()
        super.stopLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val CODE_INITIAL = 0
    }
}
