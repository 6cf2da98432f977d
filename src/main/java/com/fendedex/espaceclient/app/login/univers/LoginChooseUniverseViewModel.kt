/*
 * Stores the site picked on the choose-universe screen on the given dispatcher, then signals the
 * activity through universeStored, which it observes.
 */
package com.fendedex.espaceclient.app.login.univers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.documents.Site
import app.login.universe.StoreUniverseSiteContinuation
import app.universe.UniverseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Stores the universe (site) the user picks among several; universeStored then turns true.
 */
class LoginChooseUniverseViewModel(
    private val dispatcher: CoroutineDispatcher,
    val universeRepository: UniverseRepository,
) : ViewModel() {

    /**
     * Only ever set to true, through postValue because it is written from the dispatcher's thread;
     * nothing here resets it.
     */
    val universeStored = MutableLiveData<Boolean>()

    fun chooseUniverse(site: Site) {
        viewModelScope.launch(dispatcher) {
            // The post below runs only after this call returns; if it throws, universeStored is
            // not set.
            StoreUniverseSiteContinuation(this@LoginChooseUniverseViewModel, site)()
            universeStored.postValue(true)
        }
    }
}
