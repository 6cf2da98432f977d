/*
 * Posts a mail validation token for the current universe request and reports progress through the
 * search-status state. The status is set to loading first. Any non-ServiceError throwable sets it
 * to SearchStatusIdle and returns. A completed request sets it to SearchStatusError.
 */
package com.fendedex.espaceclient.app.home.compte.informations

import com.fendedex.espaceclient.data.dto.compte.MailValidationBody
import kotlinx.coroutines.CoroutineScope
import service.error.ServiceError

class PostMailValidationContinuation(private val viewModel: InformationsViewModel, private val validationToken: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.searchStatusLiveData.postValue(InformationsViewModel.SearchStatusState.SearchStatusLoading)
            viewModel.informationsRepository.postMailValidation(
                site = viewModel.universeRepository.getUniverseRequest(),
                mailBody = MailValidationBody(validationToken)
            )
        } catch (throwable: ServiceError) {
            // This branch sits before the general Throwable branch, so a ServiceError is rethrown
            // to the caller without touching the status.
            throw throwable
        } catch (throwable: Throwable) {
            viewModel.searchStatusLiveData.postValue(InformationsViewModel.SearchStatusState.SearchStatusIdle)
            return
        }
        viewModel.searchStatusLiveData.postValue(InformationsViewModel.SearchStatusState.SearchStatusError)
    }

}
