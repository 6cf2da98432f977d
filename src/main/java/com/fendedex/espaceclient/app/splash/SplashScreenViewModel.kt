package com.fendedex.espaceclient.app.splash

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SwitchControl
import startup.StartupCheck
import app.data.connectivity.MutuelleSelectionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.VersionUtils

class SplashScreenViewModel(
    private val dispatcher: CoroutineDispatcher,
    @JvmField val userOnBoardingDoneRepository: SwitchControl,
    @JvmField val checkVersionUtils: VersionUtils,
    @JvmField val startupCheck: StartupCheck?,
    @JvmField val applicationConfigurationRepository: MutuelleSelectionState,
    val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Has no initial value, so observers get nothing until checkOnboarding posts.
     */
    @JvmField
    val state = MutableLiveData<State>()


    fun checkOnboarding() {

         // postValue is needed because this runs on the injected dispatcher, which may not be the
         // main thread. The rooted-device, maintenance and version checks run before the
         // onboarding flag is read (SplashOnboardingFlagAction).
         @Suppress("UNCHECKED_CAST")
         viewModelScope.launch(dispatcher, block = SplashOnboardingFlagAction(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * checkOnboarding posts Initial, then one of the other states.
     */
    sealed class State {
        object Initial : State()

        object Maintenance : State()
        object UpdateRequired : State()

        data class Ready(val isOnboarded: Boolean) : State()

        object DeviceRooted : State()


    }
}
