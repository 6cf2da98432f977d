package com.fendedex.espaceclient.app.home.compte.informations

import com.fendedex.espaceclient.data.dto.compte.MailValidationBody
import service.error.ServiceError

class PostMailValidationContinuation(private val viewModel: InformationsViewModel, private val validationToken: String) {

    suspend operator fun invoke() {
        try {
            viewModel.searchStatusLiveData.k(InformationsViewModel.SearchStatusState.SearchStatusLoading)
            viewModel.informationsRepository.postMailValidation(
                site = viewModel.universeRepository.getUniverseRequest(),
                mailValidation = MailValidationBody(validationToken)
            )
        } catch (throwable: ServiceError) {
            throw throwable
        } catch (throwable: Throwable) {
            viewModel.searchStatusLiveData.k(InformationsViewModel.SearchStatusState.SearchStatusIdle)
            return
        }
        viewModel.searchStatusLiveData.k(InformationsViewModel.SearchStatusState.SearchStatusError)
    }

}
