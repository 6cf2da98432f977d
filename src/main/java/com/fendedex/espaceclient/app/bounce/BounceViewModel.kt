package com.fendedex.espaceclient.app.bounce

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.profil.ProfileRepository
import javax.inject.Inject

/**
 * Hilt supplies the ProfileRepository.
 */
@HiltViewModel
class BounceViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /** The member's first name from the stored profile; nothing is emitted without a profile. */
    fun getUserName(): LiveData<String> = liveData {
        profileRepository.getLocalStoredProfil()?.let { emit(it.prenom) }
    }
}
