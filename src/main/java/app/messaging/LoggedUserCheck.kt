package app.messaging

import com.fendedex.espaceclient.app.service.AppFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope

/**
 * Vérifie qu'un identifiant d'assuré donné correspond à celui du profil courant.
 */
internal class LoggedUserCheck(private val service: AppFirebaseMessagingService, private val userLogin: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // True only when the stored insured id equals userLogin exactly, case included.
        return service.settingsRepository.fetchIdAssure() == userLogin
    }
}
