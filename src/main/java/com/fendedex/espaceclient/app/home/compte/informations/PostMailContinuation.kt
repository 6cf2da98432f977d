/*
 * Sends a new mail address for the current universe request and reports progress through the
 * search-status state. The status is set to loading first. A ServiceError from the request is
 * rethrown to the caller. Any other throwable sets the status to SearchStatusIdle and returns. A
 * request that completes sets it to SearchStatusError.
 */
package com.fendedex.espaceclient.app.home.compte.informations

import com.fendedex.espaceclient.data.dto.compte.MailBody
import kotlinx.coroutines.CoroutineScope
import service.error.ServiceError

class PostMailContinuation(private val viewModel: InformationsViewModel, private val mail: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.searchStatusLiveData.postValue(InformationsViewModel.SearchStatusState.SearchStatusLoading)
            viewModel.informationsRepository.postMailAddress(
                site = viewModel.universeRepository.getUniverseRequest(),
                mailBody = MailBody(mail)
            )
        } catch (throwable: ServiceError) {
            throw throwable
        } catch (throwable: Throwable) {
            viewModel.searchStatusLiveData.postValue(InformationsViewModel.SearchStatusState.SearchStatusIdle)
            return
        }
        viewModel.searchStatusLiveData.postValue(InformationsViewModel.SearchStatusState.SearchStatusError)
    }

}
