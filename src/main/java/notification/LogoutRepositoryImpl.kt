package notification

import android.content.SharedPreferences
import androidx.core.content.edit
import app.auth.CredentialsProvider
import app.mock.ClientApi
import app.network.ServiceFactory
import com.fendedex.espaceclient.data.dto.JsonDeleteJetonNotification
import com.fendedex.espaceclient.data.dto.JsonPostJetonNotification

/**
 * Push-token registration against the backend: the token given by the push service is kept in the
 * preferences and sent with this device's id.
 */
class LogoutRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val serviceFactory: ServiceFactory<ClientApi>,
    private val credentialsProvider: CredentialsProvider,
) : NotificationTokenRepository {

    override fun init(token: String) {
        sharedPreferences.edit { putString(PUSH_TOKEN_KEY, token) }
    }

    override suspend fun register() {
        // Without a token from the push service there is nothing to register yet.
        val token = sharedPreferences.getString(PUSH_TOKEN_KEY, null) ?: return
        serviceFactory.create().onValidate(JsonPostJetonNotification(token, credentialsProvider.getToken(), PLATFORM))
    }

    override suspend fun unregister() {
        serviceFactory.create().deleteNotificationToken(JsonDeleteJetonNotification(credentialsProvider.getToken(), PLATFORM))
    }

    private companion object {
        const val PUSH_TOKEN_KEY = "PUSH_TOKEN_KEY"
        const val PLATFORM = "ANDROID"
    }
}
