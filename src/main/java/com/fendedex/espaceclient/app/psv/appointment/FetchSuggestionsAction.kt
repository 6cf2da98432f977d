/*
 * Turns each text change into a coroutine launched in the view model's scope on its dispatcher.
 * The coroutine runs FetchSuggestionsCoroutine for the query, with null as its third argument.
 * Earlier launches are not cancelled here.
 */
package com.fendedex.espaceclient.app.psv.appointment

import addresssearch.FetchSuggestionsCoroutine
import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.app.psv.appointment.addresssearch.AddressSearchViewModel
import kotlinx.coroutines.launch

internal class FetchSuggestionsAction(
    private val viewModel: AddressSearchViewModel
) : (String) -> Unit {

    override fun invoke(query: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = FetchSuggestionsCoroutine(viewModel, query, null))
    }
}
