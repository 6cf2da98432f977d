package com.fendedex.espaceclient.app.pdd

import document.Document

class DocumentsChangeHandler(
    val pddHost: ArianeStepsHolder,
    val beneficiaryId: String,
    val situationCode: String
) : Function1<Map<String, Document>, Unit> {
    override fun invoke(documents: Map<String, Document>) {
        // Saves the documents on the top entry first. If the back stack is empty, nothing is saved
        // but navigation still proceeds.
        pddHost.navigator.backQueue.lastOrNull()?.savedStateHandle
            ?.set("documents", documents)

        pddHost.stateHolder.navigateWithDocuments(
            beneficiaryId,
            situationCode,
            documents
        )
    }
}
