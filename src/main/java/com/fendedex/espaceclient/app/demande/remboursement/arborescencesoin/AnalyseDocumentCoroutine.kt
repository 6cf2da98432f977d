package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

internal suspend fun DemandeArborescenceInfoViewModel.analyseDocument() {

  // Si plus d'une page
  if (sessionRepository.items.size != 1 || sessionRepository.favorite != false) {
    state.value = DemandeArborescenceInfoViewModel.ViewState.Waiting
    return
  }

  state.value = DemandeArborescenceInfoViewModel.ViewState.Loading

  // Success and failure both end in Navigate, so an analysis error never stops the flow.
  kotlin.runCatching {
    // Appel l'IA
    val (praticien, seance) = iaRepository.analyse()

    // Ajoute le praticien
    if (praticien != null) sessionRepository.status = praticien

    if (seance != null) {
      sessionRepository.clearFavorite()
      sessionRepository.filter = seance
    }

    state.value = DemandeArborescenceInfoViewModel.ViewState.Navigate
  }.onFailure {
    state.value = DemandeArborescenceInfoViewModel.ViewState.Navigate
  }
}
