/*
 * Runs the document analysis for the view model. If the session does not hold exactly one item, or
 * favorite is anything but false, it posts Waiting and stops. Otherwise it posts Loading, stores
 * the results and posts Navigate, even on failure.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

internal suspend fun DemandeArborescenceInfoViewModel.analyseDocument() {

  // Si plus d'une page
  if (sessionRepository.items.size != 1 || sessionRepository.favorite != false) {
    viewState.postValue(DemandeArborescenceInfoViewModel.ViewState.Waiting)
    return
  }

  viewState.postValue(DemandeArborescenceInfoViewModel.ViewState.Loading)

  kotlin.runCatching {
    // Appel l'IA
    val (praticien, seance) = iaRepository.analyseDocument()

    // Ajoute le praticien
    if (praticien != null) sessionRepository.setStatus(praticien)

    if (seance != null) {
      // Filters are cleared before the page is set, and only when a seance came back.
      sessionRepository.clearFilters()
      sessionRepository.setPage(seance)
    }

    viewState.postValue(DemandeArborescenceInfoViewModel.ViewState.Navigate)
  }.onFailure {
    viewState.postValue(DemandeArborescenceInfoViewModel.ViewState.Navigate)
  }
}
