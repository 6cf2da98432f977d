/*
 * Fills the country, street-type and number-complement spinners once form data has loaded; other
 * FormDataState values are ignored. Each spinner is set up only while its adapter is still null,
 * so later emissions leave its shown text and adapter unchanged. Each container's click listener
 * is set again on every emission. The shown text is the label of the entry whose code matches the
 * fragment's addressDetails, and later selections go through the listener given to
 * ConfigurationSpinnerAdapter.
 */
package app.address.listeners

import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.home.compte.informations.address.EditDetailsAddressFragment

class SpinnersObserver constructor(private val fragment: EditDetailsAddressFragment):
	(InformationsViewModel.FormDataState) -> Unit {
	override fun invoke(state: InformationsViewModel.FormDataState){
		if(state is InformationsViewModel.FormDataState.FormDataLoaded) {
			val countryList = state.countryList

			with(fragment.binding!!.countrySpinner) {
				if ((viewSpinner as Spinner).adapter == null) {
					(spinnerTextLayout as TextInputLayout).setHint(R.string.edit_adress_country_type)

					// With no saved country, the first country's label is shown, which needs a
					// non-empty list. Otherwise the matching code's label is shown, or no text if
					// no entry matches; for example, pays "X" shows the label of the entry whose
					// code is "X".
					val unknownCountry = fragment.addressDetails?.pays.isNullOrEmpty()

					(spinnerEditText as TextView).setText(
						if (unknownCountry) {
							countryList[0].label
						} else {
							countryList.firstOrNull() {
								it.code == fragment.addressDetails?.pays
							}?.label
						}
					)
					(viewSpinner as Spinner).adapter =
						ConfigurationSpinnerAdapter(fragment.requireContext(), countryList, PaysListener(fragment, this))
				}

				// Tapping anywhere on the container opens the spinner's dropdown through
				// performClick.
				spinnerContainer.setOnClickListener {
					(viewSpinner as Spinner).performClick()
				}
			}


			with(fragment.binding!!.typeVoieSpinner) {
				if ((viewSpinner as Spinner).adapter == null) {
					(spinnerTextLayout as TextInputLayout).setHint(R.string.edit_adress_street_type)

					val unknownTypeVoie =
						fragment.addressDetails?.typeVoie.isNullOrEmpty()
					// Unlike the country, an unknown street type leaves the text as it was instead
					// of picking the first entry; the number complement below follows the same
					// rule.
					state.typeVoieList.let { list ->
						if(!unknownTypeVoie) {
							(spinnerEditText as TextView).setText(
								list.firstOrNull() {
									it.code == fragment.addressDetails?.typeVoie
								}?.label
							)
						}

						(viewSpinner as Spinner).adapter =
							ConfigurationSpinnerAdapter(fragment.requireContext(), list, TypeVoieListener(fragment, this@with))
					}
				}

				spinnerContainer.setOnClickListener {
					(viewSpinner as Spinner).performClick()
				}
			}
			with(fragment.binding!!.complementVoieSpinner){
				if ((viewSpinner as Spinner).adapter == null) {
					(spinnerTextLayout as TextInputLayout).setHint(R.string.edit_adress_complement_type)

					val unknownComplementNumero =
						fragment.addressDetails?.complementNumero.isNullOrEmpty()
					state.complementVoieList.let { list ->

						if(!unknownComplementNumero) {
							(spinnerEditText as TextView).setText(
								list.firstOrNull() {
									it.code == fragment.addressDetails?.complementNumero
								}?.label
							)
						}

						(viewSpinner as Spinner).adapter =
							ConfigurationSpinnerAdapter(fragment.requireContext(), list, ComplementNumeroListener(fragment, this@with))
					}
				}

				spinnerContainer.setOnClickListener {
					(viewSpinner as Spinner).performClick()
				}
			}
		}
	}

}
