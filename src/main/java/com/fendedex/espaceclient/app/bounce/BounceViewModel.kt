package com.fendedex.espaceclient.app.bounce

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.profil.ProfileRepository
import javax.inject.Inject

/**
 * Hilt supplies the ProfileRepository. The class declares no members of its own.
 */
@HiltViewModel
class BounceViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : ViewModel()
