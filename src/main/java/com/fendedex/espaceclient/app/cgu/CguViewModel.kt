/*
 * Records the user's acceptance of the terms document and reports progress through uiState.
 * LoadingState is set at once on the calling thread. The repository post then runs on the injected
 * dispatcher, which posts either ErrorState or, after a preference write, SuccessState.
 */
package com.fendedex.espaceclient.app.cgu

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fendedex.espaceclient.data.dto.JsonCguRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import data.cgu.CguRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CguViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val cguRepository: CguRepository,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    val uiState = MutableLiveData<UiState>()

    sealed class UiState {
        object LoadingState : UiState()
        object SuccessState : UiState()
        object ErrorState : UiState()
    }

    fun acceptCguDocument() {
        // This is set synchronously so the spinner shows before the coroutine starts. Later
        // updates use postValue because they may run off the main thread.
        uiState.value = UiState.LoadingState

        viewModelScope.launch(dispatcher) {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between coroutines.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.FRANCE).apply {
                timeZone = TimeZone.getTimeZone("Europe/Paris")
            }

            // The request carries a fixed document identifier and version, the current formatted
            // time and the value true.
            val reqBody = JsonCguRequest(
                "PPAW0.CGU", "1.2", dateFormat.format(Date()), true
            )

            try { cguRepository.postCguDocument(reqBody) } catch (e: Exception) { uiState.postValue(UiState.ErrorState); return@launch }
            // Reached only if acceptCgu returns normally; if it throws, the flag stays set and
            // ErrorState is posted instead.
            sharedPreferences.edit().putBoolean("ACCEPT_CGU", false).apply()

            // Success is posted only after the preference edit has been queued. The apply call
            // writes it to disk asynchronously.
            uiState.postValue(UiState.SuccessState)
        }
    }
}
