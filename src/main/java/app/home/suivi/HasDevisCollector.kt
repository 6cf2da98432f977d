/*
 * Emits into a LiveData scope whether the locally stored profile has devis, or false when none is
 * stored.
 */
package app.home.suivi

import androidx.lifecycle.LiveDataScope
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel

class HasDevisCollector(
    private val model: HomeSuiviViewModel
) {

    suspend fun collect(collector: LiveDataScope<Boolean>) {
        collector.emit(model.profileRepository.getLocalStoredProfil()?.hasDevis ?: false)
    }
}
