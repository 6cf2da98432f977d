/*
 * Holds the home screen's navigation state and the data calls behind it, drawing on injected
 * repositories, remote config and preferences. A fragment pushes a HomeAction through onHomeAction
 * and observes it as a NavigationState on the state flow. The suspend functions return profile,
 * beneficiary and notification data, and sendAction passes a journey step to actionsRepository.
 * Creating the view model also marks onboarding as done.
 */
package com.fendedex.espaceclient.app.home.home

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.DoubleAuthManager
import app.auth.SwitchControl
import com.google.gson.Gson
import com.fendedex.espaceclient.app.utils.wrapper.BannerActivatedTypeToken
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import app.documents.Beneficiaire
import app.documents.GlobalNotification
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import notification.GlobalNotificationRepository
import parcours.ParcoursItem
import parcours.ParcoursType
import app.auth.parsing.AuthResponseParser
import app.repository.profil.ProfileRepository
import remboursement.RemboursementSender
import app.ui.NavigationState
import app.universe.UniverseRepository
import app.home.ui.GlobalNotificationListFetch

@HiltViewModel
class HomeViewModel @Inject constructor(
    val profileRepository: ProfileRepository,
    val globalNotificationRepository: GlobalNotificationRepository,
    val universeRepository: UniverseRepository,
    val authenticationRepository: AuthResponseParser,
    val userEncryptedTokenRepository: DoubleAuthManager,
    val actionsRepository: RemboursementSender,
    val firebaseRemoteConfigWrapper: FirebaseRemoteConfigWrapper,
    val userOnBoardingDoneRepository: SwitchControl,
    val sharedPreferences: SharedPreferences
) : ViewModel() {

    val mutableState = MutableStateFlow(NavigationState(HomeAction.NONE))
    /**
     * This is the same object as mutableState, so collectors of either one see every update.
     */
    val state = mutableState

    val beneficiairesLiveData = MutableLiveData<List<GlobalNotification>>()

    init {
        // Runs once per view model instance, in viewModelScope, so it is cancelled if the view
        // model is cleared before it finishes.
        viewModelScope.launch {
            userOnBoardingDoneRepository.markOnBoardingDone()
        }
    }

    enum class HomeAction {
        HOME,
        SIMULATE,
        COMPTE,
        ENVOYER,
        SUIVRE,
        CARTE_TP,
        AUTRE,
        PSV,
        PSV_KALIXIA,
        KALIXIA,
        VISIO,
        NONE;

        /** The home list's tiles name the send and follow actions so. */
        companion object {
            val ATTESTATION = ENVOYER
            val SUIVI = SUIVRE
        }
    }

    fun getBannerTitle(): String {
        // Parses the JSON stored under the remote-config key isBannerActivated. Malformed JSON
        // makes Gson throw, and empty input makes it return null.
        val isBannerShowed = Gson()
            .fromJson<FirebaseRemoteConfigWrapper.BannerActivated>(
                firebaseRemoteConfigWrapper.remoteConfig.getString(
                    "isBannerActivated"
                ),
                BannerActivatedTypeToken().type
            )

        isBannerShowed?.let {
            if (it.isShowed)
                return it.title
        }

        // Reached when the parse gave null or isShowed is false.
        return ""
    }

    suspend fun isPhoneUserCertified() : Boolean? {
        // Without phone certification every user counts as certified
        if(firebaseRemoteConfigWrapper.remoteConfig.getBoolean("phone_certification_enabled")) {
            val profil = profileRepository.getLocalStoredProfil()
            // Null when no profile is stored locally or it has no mobile, so callers must handle
            // certified, not certified and unknown.
            return profil?.mobile?.certifie
        }
        return true
    }

    /**
     * The insured's first name, from the stored profile or else fetched; empty without a profile.
     */
    suspend fun fetchUserName(): String =
        (profileRepository.getLocalStoredProfil()
            ?: profileRepository.fetchProfil(universeRepository.getUniverseRequest()))?.prenom.orEmpty()

    /**
     * Posts the site's rights-ending (PDD) notifications to beneficiairesLiveData.
     */
    suspend fun fetchGlobalNotificationList() = GlobalNotificationListFetch(this)()

    fun onHomeAction(action: HomeAction) {
        viewModelScope.launch {
            // Going through NONE first makes a repeated action still change the value. A StateFlow
            // skips a value equal to its current one, so two equal NavigationStates in a row would
            // otherwise emit only once.
            mutableState.value = NavigationState(HomeAction.NONE)
            mutableState.value = NavigationState(action)
        }
    }

    suspend fun getBeneficiaires(): List<Beneficiaire> {
        val site = universeRepository.getUniverseRequest()
        // A null result from the repository becomes an empty list, so callers never receive null.
        return profileRepository.getBeneficiaries(site) ?: emptyList()
    }

    fun sendAction(parcoursType: ParcoursType, position: Int?) {
        viewModelScope.launch {
            // Sends one item per call, and position may be null. The function returns at once; the
            // site lookup and the send run later in viewModelScope.
            val items = listOf(ParcoursItem(code = parcoursType, valeur = position))
            val site = universeRepository.getUniverseRequest()
            actionsRepository.sendItems(items, site)
        }
    }
}
