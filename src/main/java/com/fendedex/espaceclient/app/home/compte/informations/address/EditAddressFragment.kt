/*
 * Lets the user enter an address in a search field fed by an AddressSearchAdapter, then posts it
 * with an optional date. The view binding is set in onCreateView and cleared in onDestroyView, so
 * every binding!! access assumes the view exists. Picking a suggestion stores its details in the
 * InformationsViewModel as AddressDetailsEnabled. That state feeds the button observer and is
 * passed as the addressDetails argument when the detailed address screen is opened. The date comes
 * from the calendar view's callback and is sent only when its checkbox is ticked.
 */
package com.fendedex.espaceclient.app.home.compte.informations.address

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.home.compte.informations.PostAddressSelectedContinuation
import com.fendedex.espaceclient.app.utils.view.CalendarInputView
import com.fendedex.espaceclient.model.geocoding.AddressDetails
import com.fendedex.espaceclient.model.geocoding.AddressResult
import app.address.listeners.AddressAutocompleteCoroutine
import app.address.listeners.AddressButtonObserver
import app.address.listeners.AddressItemClickListener
import app.address.listeners.AddressListObserver
import app.address.listeners.EditAddressFragmentArgs
import app.address.listeners.EditAddressFragmentBase
import addresssearch.AddressSearchAdapter
import binding.EditAddressFragmentBinding
import binding.ReservationDetailsBinding
import java.io.Serializable
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class EditAddressFragment : EditAddressFragmentBase(), CalendarInputView.DateSelectedCallback {

    /**
     * Created by viewModels(), so it is scoped to this fragment and shared by the observers,
     * listeners and companion helpers that receive the fragment.
     */
    val viewModel: InformationsViewModel by viewModels()

    private val defaultValueProvider: Lazy<String>

    init {
        // Read lazily because the arguments are not yet attached while the fragment is being
        // constructed; the block first runs when onViewCreated reads the value.
        defaultValueProvider =
            lazy {
                val bundle = requireArguments()
                // Set before any read so that values in the bundle are restored with the app's
                // class loader.
                bundle.classLoader = EditAddressFragmentArgs::class.java.classLoader
                // A missing key and a null value each throw IllegalArgumentException, with
                // different messages.
                if (!bundle.containsKey("defaultValue")) {
                    throw IllegalArgumentException(
                        "Required argument \"defaultValue\" is missing and does not have an android:defaultValue",
                    )
                }
                val string =
                    bundle.getString("defaultValue")
                        ?: throw IllegalArgumentException(
                            "Argument \"defaultValue\" is marked as non-null but was passed a null value.",
                        )
                EditAddressFragmentArgs(string).defaultValue
            }
    }

    /**
     * Loaded from the argument in onViewCreated; an empty value selects the add header instead of
     * the edit header.
     */
    private var defaultValue = ""

    /**
     * Holds the last date given to onDateSelected and stays null until one is picked.
     */
    private var selectedDate: String? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: EditAddressFragmentBinding? = null

    companion object {
        const val DEFAULT_FLAG3 = 0

        /** A suggestion picked from the list: its text fills the field and its details enable the validation. */
        @JvmStatic
        fun onAddressItemClick(autocompleteAdapter: AddressSearchAdapter, fragment: EditAddressFragment, position: Int) = with(fragment) {
            val item: AddressResult? = autocompleteAdapter.getItem(position)
            if (item != null) {
                val manager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val currentFocus = requireActivity().currentFocus
                // When nothing has focus, a new View stands in so the call still has a window
                // token to read.
                manager.hideSoftInputFromWindow((currentFocus ?: View(requireContext())).windowToken, 0)
                // The adapter is detached while the text is set so that no new search is triggered
                binding!!.infoAdressAutoCompleteTextView.setAdapter(null)
                binding!!.infoAdressAutoCompleteTextView.setText(item.adresse)
                // The cursor is placed at the end of the selected address text.
                binding!!.infoAdressAutoCompleteTextView.setSelection(item.adresse.length)
                val model = viewModel
                val details = item.details
                // A suggestion without details leaves the state unchanged, so details from an
                // earlier pick stay enabled.
                if (details != null) {
                    model.addressDetailsLiveData.value =
                        InformationsViewModel.AddressDetailsState.AddressDetailsEnabled(details)
                }
                // Reattached so that typing afterwards searches again.
                binding!!.infoAdressAutoCompleteTextView.setAdapter(autocompleteAdapter)
            }
        }

        /** The validate button's action: posts the address, with the date only when the calendar's box is ticked. */
        fun onValidateClicked(fragment: EditAddressFragment, binding: ReservationDetailsBinding) = fragment.run {
            // Same rule as the validate listener in onViewCreated: an unticked box stores null,
            // and that null stays until another date is picked.
            selectedDate = if (!this.binding!!.forthText.binding.checkBox.isChecked) null else selectedDate
            // Launched in viewModelScope on the view model's dispatcher, so the post is tied to
            // the view model rather than to this fragment's view.
            viewModel.viewModelScope.launch(viewModel.dispatcher, block = PostAddressSelectedContinuation(viewModel, selectedDate))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by super is ignored; the layout comes from the binding.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding =
            EditAddressFragmentBinding.inflate(
                layoutInflater,
                container,
                false,
            )
        this.binding = binding
        return this.binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Reading it only while empty means that later view recreations keep the value that is
        // already loaded.
        if (defaultValue.isEmpty()) {
            defaultValue = defaultValueProvider.value
        }
        with(binding!!) {
            editHeader.setText(
                if (defaultValue.isEmpty()) {
                    R.string.compte_edit_adress_header_add
                } else {
                    R.string.compte_edit_adress_header
                },
            )
            // Dates picked in the calendar arrive through onDateSelected.
            forthText.callback = this@EditAddressFragment
            fifthText.apply {
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    val navController = this@EditAddressFragment.findNavController()
                    val bundle = Bundle()
                    if (viewModel.addressDetailsLiveData.value is InformationsViewModel.AddressDetailsState.AddressDetailsEnabled) {
                        val state =
                            viewModel.addressDetailsLiveData.value as InformationsViewModel.AddressDetailsState.AddressDetailsEnabled
                        val details = state.addressDetails
                        // The bundle method is chosen at run time by checking whether
                        // AddressDetails implements Parcelable or Serializable; if it implements
                        // neither, no entry is added.
                        if (Parcelable::class.java.isAssignableFrom(AddressDetails::class.java)) {
                            bundle.putParcelable("addressDetails", details)
                        } else if (Serializable::class.java.isAssignableFrom(AddressDetails::class.java)) {
                            bundle.putSerializable("addressDetails", details as Serializable?)
                        }
                    } else {
                        // Without enabled details, the key is still put with null, so the
                        // destination gets an explicit null.
                        if (Parcelable::class.java.isAssignableFrom(AddressDetails::class.java)) {
                            bundle.putParcelable("addressDetails", null)
                        } else if (Serializable::class.java.isAssignableFrom(AddressDetails::class.java)) {
                            bundle.putSerializable("addressDetails", null)
                        }
                    }
                    navController.navigate(R.id.editAdressAction, bundle, null)
                }
            }
            infoAdressAutoCompleteTextView.apply {
                setVisibility(View.VISIBLE)
                imeOptions = 6
                setRawInputType(InputType.TYPE_CLASS_TEXT)
            }
            editValidate.setOnClickListener {
                // The date is only sent when the calendar's checkbox is ticked
                selectedDate = if (!forthText.binding.checkBox.isChecked) null else selectedDate
                val model = viewModel
                val date = selectedDate
                model.viewModelScope.launch(model.dispatcher, block = PostAddressSelectedContinuation(model, date))
            }
            editBack.setOnClickListener { this@EditAddressFragment.findNavController().popBackStack() }
        }
        viewModel.addressDetailsLiveData.observe(viewLifecycleOwner, AddressButtonObserver(this))
        // The adapter is built with a 500 millisecond duration, and it is the only adapter given
        // to the field and its listeners.
        val autocompleteAdapter = AddressSearchAdapter(requireContext(), 500.toDuration(DurationUnit.MILLISECONDS))
        binding!!.infoAdressAutoCompleteTextView.setAdapter(autocompleteAdapter)
        binding!!.infoAdressAutoCompleteTextView.onItemClickListener = AddressItemClickListener(autocompleteAdapter, this)
        // Runs in lifecycleScope, which follows the fragment's lifecycle rather than its view's,
        // so it is cancelled when the fragment is destroyed.
        lifecycleScope.launch(block = AddressAutocompleteCoroutine(autocompleteAdapter, this@EditAddressFragment))
        // Search results from the view model are passed to the same adapter the field displays.
        viewModel.addressSearchLiveData.observe(viewLifecycleOwner, AddressListObserver(autocompleteAdapter))
        // Posted so that focus and the keyboard are requested once the field is attached. The
        // binding is checked again because the view may already be destroyed when the runnable
        // runs.
        binding!!.infoAdressAutoCompleteTextView.post {
            val field = binding?.infoAdressAutoCompleteTextView ?: return@post
            field.requestFocus()
            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(field, 0)
        }
    }

    override fun onDateSelected(date: String) {
        selectedDate = date
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so that the fragment holds no destroyed view; any binding!!
        // after this point throws.
        binding = null
    }
}

/** Opens the detailed address screen with the details picked so far, null when there are none. */
fun EditAddressFragment.Companion.navigateToEditAddress(fragment: EditAddressFragment) {
    // Builds the same argument as the fifthText click, but bundleOf picks the storage type itself,
    // so null is stored when no details are enabled.
    val state = fragment.viewModel.addressDetailsLiveData.value
    val details = (state as? InformationsViewModel.AddressDetailsState.AddressDetailsEnabled)?.addressDetails
    fragment.findNavController().navigate(R.id.editAdressAction, bundleOf("addressDetails" to details), null)
}
