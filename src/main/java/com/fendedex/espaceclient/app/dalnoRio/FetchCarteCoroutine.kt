/*
 * Loads a card file for DalnoRioViewModel. It posts LoadingState, resolves the site from
 * universeRepository, picks the guarantee or tiers-payant repository by mode, and then posts
 * ErrorState or SuccessState carrying the file name.
 */
package com.fendedex.espaceclient.app.dalnoRio

import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.app.dalnoRio.DalnoRioViewModel.UiState
import app.auth.FileResult
import kotlinx.coroutines.launch

fun DalnoRioViewModel.onFetchCarte(mode: Int, carteReference: String) {
    viewModelScope.launch {
        uiState.postValue(UiState.LoadingState)
        val site = this@onFetchCarte.universeRepository.getUniverseRequest()

        // Any non-zero mode fetches the card without a reference
        val fetchFile = when {
            // For example, mode 1 or -1 takes this branch, and only mode 0 passes carteReference
            // on.
            mode != 0 -> this@onFetchCarte.garantieRepository.getCarteGarantie(site)
            else -> this@onFetchCarte.tiersPayantRepository.getCarteTiersPayant(site, carteReference)
        }

        // This when covers both FileResult cases without an else branch. The local uiState hides
        // the property, which is why the post below uses the this@onFetchCarte qualifier.
        val uiState = when (fetchFile) {
            FileResult.Failure -> UiState.ErrorState
            is FileResult.Success -> UiState.SuccessState(fetchFile.fileName)
        }

        this@onFetchCarte.uiState.postValue(uiState)
    }
}
