package com.fendedex.espaceclient.app.visio

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.CredentialsProvider
import app.auth.DoubleAuthManager
import app.repository.profil.ProfileRepository
import app.universe.UniverseRepository
import com.fendedex.espaceclient.data.dto.visio.PhoneNumberDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import visio.PhoneNumberSender

/**
 * The phone certification of the teleconsultation flow, shared by its screens (activity scope):
 * the number is sent first (an SMS code is requested), then the code typed by the user.
 */
class VisioViewModel(
    private val ioDispatcher: CoroutineDispatcher,
    profileRepository: ProfileRepository,
    private val universeRepository: UniverseRepository,
    credentialsProvider: CredentialsProvider,
    private val userEncryptedTokenRepository: DoubleAuthManager,
    private val phoneNumberSender: PhoneNumberSender,
) : ViewModel() {

    var phoneNumber: String = ""

    var code: String? = null

    /** The outcome of the last call, null while none has ended since the screen reset it. */
    var lastResult: Result<Unit>? = null

    /** Each call's outcome, as it ends. */
    val resultState = MutableLiveData<Result<Unit>?>()

    val state: LiveData<Result<Unit>?>
        get() = resultState

    /** Sends [phoneNumber] without a code: the backend texts a code to it. */
    fun sendPhoneNumber() = send(null)

    /** Sends [phoneNumber] with the [code] typed by the user, to validate it. */
    fun submit() = send(code)

    private fun send(codeValidation: String?) {
        viewModelScope.launch {
            val result = runCatching {
                withContext(ioDispatcher) {
                    phoneNumberSender.sendPhoneNumber(
                        universeRepository.getUniverseRequest(),
                        PhoneNumberDTO(phoneNumber, PHONE_PREFIX, getUserId(), codeValidation)
                    )
                }
            }
            lastResult = result
            resultState.value = result
        }
    }

    /** The CIAM id: the "sub" claim of the stored id token, or "" without one. */
    private fun getUserId(): String =
        userEncryptedTokenRepository.storedToken?.idToken?.let {
            val payload = Base64.decode(it.split(".")[1], Base64.URL_SAFE)
            JSONObject(String(payload, Charsets.UTF_8)).get("sub").toString()
        } ?: ""

    private companion object {
        const val PHONE_PREFIX = "+33"
    }
}
