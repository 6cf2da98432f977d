/*
 * Holds the state behind the information forms, where each MutableLiveData publishes one concern
 * for the views to observe. Work starts with launch in viewModelScope, so it is cancelled when the
 * view model is cleared. The phone code post runs on the scope's main dispatcher. The
 * configuration load, address save and phone update run on the injected dispatcher, with an
 * exception handler that ignores failures. getUserId supplies the user identifier placed in the
 * phone code request.
 */
package com.fendedex.espaceclient.app.home.compte.informations

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.DoubleAuthManager
import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO
import com.fendedex.espaceclient.model.geocoding.AddressDetails
import com.fendedex.espaceclient.model.geocoding.AddressResult
import app.compte.InformationsAssuresRepository
import config.ConfigObject
import repository.geocoding.GeocodingRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.json.JSONObject
import compte.informations.postPhone
import app.universe.UniverseRepository

class InformationsViewModel(
    val dispatcher: CoroutineDispatcher,
    val informationsRepository: InformationsAssuresRepository,
    val universeRepository: UniverseRepository,
    val geocodingRepository: GeocodingRepository,
    private val userEncryptedTokenRepository: DoubleAuthManager
) : ViewModel() {

    val addressSearchLiveData = MutableLiveData<AddressSearchUIState>()
    /**
     * Starts idle so an observer gets a state at once; the other streams have no value until first
     * set.
     */
    val addressDetailsLiveData = MutableLiveData<AddressDetailsState>(AddressDetailsState.AddressDetailsIdle)
    val postPhoneCodeLiveData = MutableLiveData<PostPhoneCodeState>()
    val searchStatusLiveData = MutableLiveData<SearchStatusState>()
    val formDataLiveData = MutableLiveData<FormDataState>()
    data class AddressSearchUIState(
        val suggestions: List<AddressResult>
    )

    sealed class AddressDetailsState {
        object AddressDetailsIdle : AddressDetailsState()
        data class AddressDetailsEnabled(val addressDetails: AddressDetails) : AddressDetailsState()
        object AddressDetailsDisabled : AddressDetailsState()
    }

    sealed class PostPhoneCodeState {
        object PostPhoneCodeError : PostPhoneCodeState()
        object PostPhoneCodeSuccess : PostPhoneCodeState()
        object PostPhoneCodeLoading : PostPhoneCodeState()
    }

    sealed class SearchStatusState {
        object SearchStatusIdle : SearchStatusState()

        object SearchStatusLoading : SearchStatusState()

        object SearchStatusError : SearchStatusState()
    }

    sealed class FormDataState {
        data class FormDataLoaded(
            val countryList: List<ConfigObject>,
            val typeVoieList: List<ConfigObject>,
            val complementVoieList: List<ConfigObject>
        ) : FormDataState()
    }

    // Reads the "sub" claim from the token's payload part
    internal fun getUserId(): String =
        userEncryptedTokenRepository.storedToken?.idToken?.let {
            // The token is split on dots and its second part is base64url-decoded and parsed as
            // JSON; with no stored token or idToken, the function returns an empty string.
            val parts = it.split(".")
            val decodedString = Base64.decode(parts[1], Base64.URL_SAFE)
            val decodedJson = JSONObject(String(decodedString, Charsets.UTF_8))
            decodedJson.get("sub").toString()
        } ?: ""

    internal fun postPhoneCode(indicatif: String, phoneNumber: String, code: String) {
        // The user id is read here, before the coroutine starts, so the request carries the token
        // held at call time.
        val phoneNumberDTO = PhoneNumberDTO(phoneNumber, indicatif, getUserId(), code)
        // The state writes below use LiveData.value, which must be called on the main thread, so
        // this runs on the view model's main scope.
        viewModelScope.launch {
            // Loading is published before the network call so the view can react at once; the fold
            // below then replaces it with Success or Error.
            postPhoneCodeLiveData.value = PostPhoneCodeState.PostPhoneCodeLoading
            runCatching {
                // The universe request is fetched first and passed as the site argument; a failure
                // in either call lands in onFailure.
                universeRepository.getUniverseRequest().let { site ->
                    informationsRepository.postPhoneValidation(site, phoneNumberDTO)
                }
            }.fold(
                onSuccess = {
                    postPhoneCodeLiveData.value = PostPhoneCodeState.PostPhoneCodeSuccess
                },
                onFailure = {
                    postPhoneCodeLiveData.value = PostPhoneCodeState.PostPhoneCodeError
                }
            )
        }
    }

    /** Loads the country, street-type and number-complement lists of the address form. */
    fun onLoadConfigurationList() {
        // Runs on the injected dispatcher; any exception is absorbed by the empty handler instead
        // of crashing the app, and no error state is set here.
        viewModelScope.launch(dispatcher + CoroutineExceptionHandler { _, _ -> }) { ConfigurationListContinuation(this@InformationsViewModel)() }
    }

    /** Sends the address with its optional start date; the state then turns disabled. */
    fun savePostalAddress(details: AddressDetails, validityStartDate: String?) {
        // Same launch pattern as the configuration load, so a failure of the save sets no error
        // state from here.
        viewModelScope.launch(dispatcher + CoroutineExceptionHandler { _, _ -> }) { PostAddressSaveContinuation(details, validityStartDate, this@InformationsViewModel)() }
    }

    /** Sends the new phone number, which makes the backend send the SMS code. */
    fun updatePhone(indicatif: String, phoneNumber: String) {
        // Same launch pattern; unlike postPhoneCode, no loading or error state is published from
        // this function.
        viewModelScope.launch(dispatcher + CoroutineExceptionHandler { _, _ -> }) { postPhone(phoneNumber, indicatif) }
    }
}
