/*
 * Emits the stored profile's first name with only its first character upper-cased, so "aLiCe"
 * becomes "Alice". Nothing is emitted without a profile or first name.
 */
package app.home.ui

import androidx.lifecycle.LiveDataScope
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import java.util.Locale

class UserNameFetch(  private val liveDataScope: LiveDataScope<String>,
                      private val viewModel: HomeViewModel,){

    suspend operator fun invoke() {
        val profil = viewModel.profileRepository.getLocalStoredProfil()

        if (profil != null && profil.prenom != null) {
            // Locale.ROOT keeps the case mapping independent of the device language.
            var prenom = profil.prenom!!.lowercase(Locale.ROOT)
            // An empty name is emitted as is, because taking its first character would throw.
            if (prenom.isNotEmpty()) {
                prenom = prenom[0].toString()
                    .uppercase(Locale.ROOT) + prenom.substring(1)
            }
            liveDataScope.emit(prenom)
        }
    }

}
