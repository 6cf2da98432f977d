package com.fendedex.espaceclient.app.home.compte.informations

import com.fendedex.espaceclient.data.dto.compte.MailBody
import service.error.ServiceError

class PostMailContinuation(private val viewModel: InformationsViewModel, private val mail: String) {

    suspend operator fun invoke() {
        try {
            viewModel.searchStatusLiveData.k(InformationsViewModel.SearchStatusState.SearchStatusLoading)
            viewModel.informationsRepository.postMail(
                site = viewModel.universeRepository.getUniverseRequest(),
                mail = MailBody(mail)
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
