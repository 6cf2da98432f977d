/*
 * Fetches the site's notifications, maps each one to GlobalNotification and stores the list as
 * JSON under a single preferences key. Reads parse that JSON back and fetch first only when the
 * key has never been written.
 */
package notification

import android.content.SharedPreferences
import app.documents.GlobalNotification
import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

private const val GLOBAL_NOTIFICATIONS_KEY = "GLOBAL_NOTIFICATIONS_KEY"

/**
 * Keeps the last fetched notifications in the preferences as JSON, so they outlive the session
 * that fetched them (they are refreshed at each login).
 */
class GlobalNotificationRepositoryImpl(
    private val dispatcher: CoroutineDispatcher,
    private val serviceFactory: ServiceFactory<ClientApi>,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
) : GlobalNotificationRepository {

    override suspend fun refreshGlobalNotifications(site: Site) = withContext(dispatcher) {
        val notifications = serviceFactory.get().loadWithProgressChannel(site.value).map {
            // A status that is not an integer becomes 0: for example, "2" gives 2 and "abc" gives
            // 0.
            GlobalNotification(it.type, it.titre, it.contenu, it.statut.toIntOrNull() ?: 0, it.libelleStatut)
        }
        // apply writes to disk later but updates the in-memory preferences at once, so
        // getNotifications sees the new list right away.
        sharedPreferences.edit().putString(GLOBAL_NOTIFICATIONS_KEY, gson.toJson(notifications)).apply()
    }

    override suspend fun getNotifications(site: Site): List<GlobalNotification> {
        if (!sharedPreferences.contains(GLOBAL_NOTIFICATIONS_KEY)) refreshGlobalNotifications(site)
        // When no string is stored under the key, the result is an empty list.
        val json = sharedPreferences.getString(GLOBAL_NOTIFICATIONS_KEY, null) ?: return emptyList()
        return gson.fromJson(json, Array<GlobalNotification>::class.java).toList()
    }
}
