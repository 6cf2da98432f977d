/*
 * Hosts the address-editing form, wiring one shared AddressDetails instance to the form's text
 * fields, spinners and navigation. Each field gets a watcher built around that instance, and
 * several also receive this fragment. After that, the fields are filled from the stored values.
 * Two LiveData streams from InformationsViewModel drive SpinnersObserver and NavigationObserver.
 * The view binding exists only between onCreateView and onDestroyView, so updateValidateButton and
 * resetFlipper must run inside that window.
 */
package com.fendedex.espaceclient.app.home.compte.informations.address

import app.address.listeners.AddressComplementWatcher
import app.address.listeners.AddressNumberWatcher
import app.address.listeners.CityWatcher
import app.address.listeners.EditDetailsAddressFragmentBase
import app.address.listeners.ForeignAddressLine1Watcher
import app.address.listeners.ForeignAddressLine2Watcher
import app.address.listeners.ForeignAddressLine3Watcher
import app.address.listeners.NavigationObserver
import app.address.listeners.PostalCodeWatcher
import app.address.listeners.SpinnersObserver
import app.address.listeners.StreetWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import binding.AddressFormBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.utils.view.CalendarInputView
import com.fendedex.espaceclient.model.geocoding.AddressDetails
import app.listeners.ClickDispatcher
import app.ui.listeners.ClickHandler

/**
 * Fragment allowing the end-user to edit their address details.
 */
class EditDetailsAddressFragment : EditDetailsAddressFragmentBase(), CalendarInputView.DateSelectedCallback {

    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment
     * itself.
     */
    val viewModel by viewModels<InformationsViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions elsewhere throw if
     * used outside that span.
     */
    var binding: AddressFormBinding? = null
    /**
     * Written only by the calendar callback and kept as the raw string it supplies.
     */
    var selectedDate: String? = null

    /**
     * The one instance every watcher receives, so all fields and observers share it.
     */
    var addressDetails: AddressDetails? = null

    /**
     * Evaluated on first access; requireArguments throws if the fragment was created without an
     * arguments bundle.
     */
    private val args: AddressDetails? by lazy {
        EditDetailsAddressFragmentArgs.fromBundle(requireArguments()).addressDetails
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        val root = layoutInflater.inflate(
            R.layout.edit_details_address_fragment,
            container,
            false,
        )
        val binding = AddressFormBinding.bind(root)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filled only when empty, so a value kept across a view rebuild wins over the navigation
        // arguments. With no argument, a fresh AddressDetails is used.
        if (addressDetails == null) {
            addressDetails = args ?: AddressDetails()
        }

        viewModel.onLoadConfigurationList()

        val binding = binding!!

        // Watchers go on before the setText calls below, so filling the fields also fires them.
        this.addressDetails?.let { addressDetails ->
            binding.postalCodeEditText.addTextChangedListener(PostalCodeWatcher(addressDetails, this))
            binding.cityCodeEditText.addTextChangedListener(CityWatcher(addressDetails, this))

            binding.numVoieEditText.addTextChangedListener(AddressNumberWatcher(addressDetails))
            binding.nomVoieEditText.addTextChangedListener(StreetWatcher(addressDetails, this))
            binding.complementEditText.addTextChangedListener(AddressComplementWatcher(addressDetails))

            binding.editOtherAdresseOneEt.addTextChangedListener(ForeignAddressLine1Watcher(addressDetails, this))
            binding.editOtherAdresseTwoEt.addTextChangedListener(ForeignAddressLine2Watcher(addressDetails, this))
            binding.editOtherAdresseThreeEt.addTextChangedListener(ForeignAddressLine3Watcher(addressDetails, this))

        }

        // Copies the stored postal code, city, number, street and complement into the form. The
        // three foreign-address lines are not filled here.
        addressDetails?.let { addressDetails ->

            binding.postalCodeEditText.setText(addressDetails.codePostal)
            binding.cityCodeEditText.setText(addressDetails.commune)

            binding.numVoieEditText.setText(addressDetails.numero)
            binding.nomVoieEditText.setText(addressDetails.voie)
            binding.complementEditText.setText(addressDetails.complementAdresse)

        }

        binding.editCalendarInput.callback = this
        // The numeric arguments are passed unchanged to the click listeners.
        binding.editAdressBack.setOnClickListener(ClickDispatcher(20, this))
        binding.adressValidate.setOnClickListener(ClickHandler(15, this))

        val spinnersObserver = SpinnersObserver(this)
        // Bound to viewLifecycleOwner, so both observers detach when the view is destroyed while
        // the view model keeps its data.
        viewModel.formDataLiveData.observe(viewLifecycleOwner, spinnersObserver)

        val navigationObserver = NavigationObserver(this)
        viewModel.addressDetailsLiveData.observe(viewLifecycleOwner, navigationObserver)

    }

    override fun onDateSelected(date: String) {

        selectedDate = date

    }

    /**
     * Drops the binding so the fragment holds no reference to a destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun updateValidateButton(binding: AddressFormBinding) {

        // For "FR", the postal code must be exactly five characters, and the city and street must
        // each be non-empty. For example, "7500" with a city and street still leaves the button
        // disabled.
        val valid = if (addressDetails?.pays == "FR") {
            binding.postalCodeEditText.text?.length == 5
                    && (binding.cityCodeEditText.text?.length ?: 0) > 0
                    && (binding.nomVoieEditText.text?.length ?: 0) > 0
        } else {
            binding.editOtherAdresseOneEt.text?.length ?: 0 > 0
                    || binding.editOtherAdresseTwoEt.text?.length ?: 0 > 0
                    || binding.editOtherAdresseThreeEt.text?.length ?: 0 > 0
        }

        binding.adressValidate.isEnabled = valid
    }

    /**
     * Switches to child 1 and back, ending with child 0 shown. It requires a live binding.
     */
    fun resetFlipper() {
        binding!!.editAdressFlipper.displayedChild = 1
        binding!!.editAdressFlipper.displayedChild = 0
    }

}
