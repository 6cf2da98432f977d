/*
 * Fetches notifications for the current universe, keeps only those of type "PDD" and posts them to
 * the view model's beneficiaires LiveData.
 */
package app.home.ui

import com.fendedex.espaceclient.app.home.home.HomeViewModel

class GlobalNotificationListFetch(private val viewModel: HomeViewModel){

    suspend operator fun invoke() {
        val beneficiairesList =
            viewModel.globalNotificationRepository.getNotifications(viewModel.universeRepository.getUniverseRequest())
                .filter { it.type == "PDD" }

        // postValue lets this run off the main thread.
        viewModel.beneficiairesLiveData.postValue(beneficiairesList)
    }

}
