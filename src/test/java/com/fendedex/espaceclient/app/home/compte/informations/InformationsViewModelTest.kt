/*
 * Tests InformationsViewModel: address search, the form's configuration lists, and saving a postal
 * address, a mail with its validation token, and a phone with its SMS code. Suspend steps and the
 * continuation classes are launched in viewModelScope. The LiveData states are then polled with
 * runUntil, and sent() gives the recorded body and query. The phone requests take the user id from
 * the id token saved in `tokens`.
 */
package com.fendedex.espaceclient.app.home.compte.informations

import android.content.Context
import android.util.Base64
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.auth.TokenPreferences
import app.mock.FakeGeocodingApi
import app.mock.GeocodingApi
import com.fendedex.espaceclient.app.home.compte.AccountBackend
import com.fendedex.espaceclient.app.home.compte.AccountBackend.Companion.runUntil
import com.fendedex.espaceclient.data.dto.JsonCiamToken
import com.fendedex.espaceclient.model.geocoding.AddressDetails
import config.ConfigObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.geocoding.GeocodingRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class InformationsViewModelTest {
    /**
     * Each configuration list is given in an unsorted order so that the sorting can be checked,
     * and every write is answered with an empty body.
     */
    private val account = AccountBackend(mapOf(
        "GET /v1/configurations/PAYS" to """{"IT":"Italie","FR":"France","DE":"Allemagne"}""",
        "GET /v1/configurations/TYPE_VOIE" to """{"R":"Rue"}""",
        "GET /v1/configurations/COMPLEMENT_NUMERO_VOIE" to """{"B":"Bis"}""",
        "POST /v1/adresses" to "",
        "POST /v1/adressesMails" to "",
        "POST /v1/adressesMails/validation" to "",
        "POST /v1/telephones" to "",
        "POST /v1/telephones/validation" to "",
        "GET /adresses" to """[{"adresse":"3 Rue des Lilas 75011 Paris","longitude":"2.3","latitude":"48.8","probabilite":0.9,
            "details":{"pays":"FR","codePostal":"75011","commune":"Paris","numero":"3","typeVoie":"R","voie":"des Lilas"}}]""",
    ))
    private val tokens = TokenPreferences(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("tokens", Context.MODE_PRIVATE))
    private val viewModel = InformationsViewModel(
        Dispatchers.Main, account.informations, account.universe,
        GeocodingRepositoryImpl(account.backend.factory<GeocodingApi>(FakeGeocodingApi()), Dispatchers.Main), tokens,
    )

    @Test
    fun searchesAddressesAndLoadsTheFormLists() {
        // getAdressSuggestions is a suspend function, so it is launched in the view model's own
        // scope.
        viewModel.viewModelScope.launch { viewModel.getAdressSuggestions("3 RUE des Lilas") }
        viewModel.onLoadConfigurationList()
        runUntil { viewModel.addressSearchLiveData.value != null && viewModel.formDataLiveData.value != null }

        // The search text is sent lower-cased, so "3 RUE des Lilas" becomes "texte=3 rue des
        // lilas".
        assertEquals("texte=3 rue des lilas", account.sent("GET /adresses").second)
        assertEquals("des Lilas", viewModel.addressSearchLiveData.value!!.suggestions.single().details!!.voie)
        val lists = viewModel.formDataLiveData.value as InformationsViewModel.FormDataState.FormDataLoaded
        // Countries by label with France last; the other lists start with a blank entry.
        assertEquals(listOf("Allemagne", "Italie", "France"), lists.countryList.map { it.label })
        // The blank first entry has both an empty code and an empty label.
        assertEquals(listOf(ConfigObject("", ""), ConfigObject("R", "Rue")), lists.typeVoieList)
        assertEquals(listOf("", "B"), lists.complementVoieList.map { it.code })
    }

    @Test
    fun sendsAFrenchAddressWithItsDateAndAForeignOneAsLines() {
        // A French address that also has a foreign line set. The French body must leave that line
        // out.
        viewModel.addressDetailsLiveData.value = InformationsViewModel.AddressDetailsState.AddressDetailsEnabled(
            AddressDetails(pays = "FR", codePostal = "75011", commune = "Paris", numero = "3", typeVoie = "R", voie = "des Lilas",
                addresseEtranger1 = "ignored"))
        // The continuation posts the address in the details state with the given start date, then
        // sets the state to Disabled.
        viewModel.viewModelScope.launch(block = PostAddressSelectedContinuation(viewModel, "2025-01-01"))
        runUntil { viewModel.addressDetailsLiveData.value == InformationsViewModel.AddressDetailsState.AddressDetailsDisabled }
        val french = account.sent("POST /v1/adresses").first
        assertEquals(true, french.contains("\"codePostal\":\"75011\"") && french.contains("\"dateDebutValiditeAdresse\":\"2025-01-01\""))
        assertEquals(false, french.contains("ignored"))

        // The state is reset to Idle so that the next wait needs a new Disabled and is not met by
        // the old one.
        viewModel.addressDetailsLiveData.value = InformationsViewModel.AddressDetailsState.AddressDetailsIdle
        viewModel.savePostalAddress(AddressDetails(pays = "DE", codePostal = "10115", addresseEtranger1 = "Unter den Linden 1"), "2025-01-01")
        runUntil { viewModel.addressDetailsLiveData.value == InformationsViewModel.AddressDetailsState.AddressDetailsDisabled }
        // For a country other than FR, only the country and the three foreign lines are sent, with
        // missing lines as "". The postcode 10115 is dropped.
        assertEquals("""{"pays":"DE","adresseEtranger1":"Unter den Linden 1","adresseEtranger2":"","adresseEtranger3":""}""",
            account.sent("POST /v1/adresses").first)
    }

    @Test
    fun sendsTheNewMailThenTheValidationToken() {
        viewModel.viewModelScope.launch(block = PostMailContinuation(viewModel, "lea@example.fr"))
        // The empty answer leaves the search status in SearchStatusError. The test only needs the
        // request body that was sent.
        runUntil { viewModel.searchStatusLiveData.value == InformationsViewModel.SearchStatusState.SearchStatusError }
        assertEquals("""{"email":"lea@example.fr"}""", account.sent("POST /v1/adressesMails").first)

        // Reset to Idle so the second wait is not met by the first error.
        viewModel.searchStatusLiveData.value = InformationsViewModel.SearchStatusState.SearchStatusIdle
        viewModel.viewModelScope.launch(block = PostMailValidationContinuation(viewModel, "tok-123"))
        runUntil { viewModel.searchStatusLiveData.value == InformationsViewModel.SearchStatusState.SearchStatusError }
        assertEquals("""{"validationToken":"tok-123"}""", account.sent("POST /v1/adressesMails/validation").first)
    }

    @Test
    fun sendsThePhoneThenTheSmsCodeForTheUserOfTheIdToken() {
        // An id token whose middle segment is base64url JSON with sub "user-1". The asserted
        // bodies show that this becomes idCiam.
        val payload = Base64.encodeToString("""{"sub":"user-1"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        tokens.saveToken(JsonCiamToken("h.$payload.s", "access", "refresh", "Bearer", 3600L, "openid"))

        viewModel.updatePhone("+33", "612345678")
        // updatePhone sets no state that is polled here, so the test waits for the request itself.
        runUntil { account.backend.requests.any { it.first.url.encodedPath == "/v1/telephones" } }
        assertEquals("""{"mobile":{"numero":"612345678","indicatif":"+33"},"idCiam":"user-1"}""", account.sent("POST /v1/telephones").first)

        viewModel.postPhoneCode("+33", "612345678", "1234")
        runUntil { viewModel.postPhoneCodeLiveData.value == InformationsViewModel.PostPhoneCodeState.PostPhoneCodeSuccess }
        // The validation body is the update body plus codeValidation.
        assertEquals("""{"mobile":{"numero":"612345678","indicatif":"+33"},"idCiam":"user-1","codeValidation":"1234"}""",
            account.sent("POST /v1/telephones/validation").first)
    }

    @Test
    fun aRefusedSmsCodeEndsInError() {
        // No answers are configured, so the validation request does not succeed and the state ends
        // in PostPhoneCodeError.
        val refusing = AccountBackend(emptyMap())
        val viewModel = InformationsViewModel(Dispatchers.Main, refusing.informations, refusing.universe,
            GeocodingRepositoryImpl(refusing.backend.factory<GeocodingApi>(FakeGeocodingApi()), Dispatchers.Main), tokens)
        viewModel.postPhoneCode("+33", "612345678", "0000")
        runUntil { viewModel.postPhoneCodeLiveData.value == InformationsViewModel.PostPhoneCodeState.PostPhoneCodeError }
    }
}
