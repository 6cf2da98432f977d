/*
 * Bridges a query callback to AddressSearchViewModel by launching FetchSuggestionsCoroutine.
 */
package com.fendedex.espaceclient.app.psv.appointment

import addresssearch.FetchSuggestionsCoroutine
import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.app.psv.appointment.addresssearch.AddressSearchViewModel
import kotlinx.coroutines.launch

/**
 * Launches the address suggestions call for the given query.
 */
class AddressSearchQueryHandler(
    private val viewModel: AddressSearchViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        // Runs in viewModelScope on the view model's dispatcher, so each fetch is cancelled when
        // the view model is cleared; the third argument is always null here.
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = FetchSuggestionsCoroutine(viewModel, query, null))
    }
}
