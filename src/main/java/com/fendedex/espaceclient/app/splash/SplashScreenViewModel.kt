package com.fendedex.espaceclient.app.splash

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.UserOnBoardingDoneRepository
import bindings.ViewBindings
import app.data.connectivity.MutuelleSelectionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.ui.VersionUtils

class SplashScreenViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val userOnBoardingDoneRepository: UserOnBoardingDoneRepository,
    private val checkVersionUtils: VersionUtils,
    private val viewBindings: ViewBindings?,
    private val applicationConfigurationRepository: MutuelleSelectionState,
    private val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Has no initial value, so observers get nothing until checkOnboarding posts.
     */
    val state = MutableLiveData<State>()


    fun checkOnboarding() {

         // postValue is needed because this runs on the injected dispatcher, which may not be the
         // main thread.
         viewModelScope.launch(dispatcher) {

            // Only an empty first element means onboarding is not done. A null first element or a
            // non-empty one falls through to the session variable.
            if (
                userOnBoardingDoneRepository.listIsOnBoarded()
                    .firstOrNull()?.isEmpty() == true

            ) {
                state.postValue(State.Success(isOnBoardingDone = false))
            } else {
                state.postValue(
                    State.Success(
                        isOnBoardingDone = if (
                            userOnBoardingDoneRepository.getSessionVariable()

                            ) true else false
                    )
                )

            }

        }
    }

    /**
     * checkOnboarding only ever posts Success.
     */
    sealed class State {
        object Loading : State()

        object Maintenance : State()
        object NoConnection : State()

        data class Success(val isOnBoardingDone: Boolean) : State()

        object Failure : State()


    }
}
