package app.messaging

import com.fendedex.espaceclient.app.service.AppFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope

/**
 * Vérifie qu'un login donné correspond à l'utilisateur courant du profil.
 */
internal class LoggedUserCheck(private val service: AppFirebaseMessagingService, private val userLogin: String) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // True only when the profile's current login equals userLogin exactly, case included.
        return service.profilRepository.getCurrentLogin() == userLogin
    }
}
