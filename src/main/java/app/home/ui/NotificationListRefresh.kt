/*
 * Asks the notification repository to refresh its global notifications for the universe request
 * from the universe repository.
 */
package app.home.ui

import com.fendedex.espaceclient.app.home.home.HomeViewModel

class NotificationListRefresh(private val viewModel: HomeViewModel) {
    suspend  operator fun invoke() {
        val site = viewModel.universeRepository.getUniverseRequest()

        viewModel.globalNotificationRepository.refreshGlobalNotifications(site )

    }

}
