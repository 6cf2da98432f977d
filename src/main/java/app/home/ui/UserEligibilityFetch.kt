/*
 * Emits into the given LiveData scope whether the locally stored profile is PSV eligible. When no
 * profile is stored, it emits false.
 */
package app.home.ui

import androidx.lifecycle.LiveDataScope
import com.fendedex.espaceclient.app.home.home.HomeViewModel

class UserEligibilityFetch(private val liveDataScope: LiveDataScope<Boolean>,
                           private val viewModel: HomeViewModel,) {
    suspend operator fun invoke() {
        val profil = viewModel.profileRepository.getLocalStoredProfil()
        val eligiblePsv = (profil != null && profil.isEligiblePsv)
        liveDataScope.emit(eligiblePsv)
    }

}
