package com.fendedex.espaceclient.app.pdd

import document.Document

class SituationDocumentsSaver(
    val pddHost: ArianeStepsHolder,
    val beneficiaryId: String,
    val situationCode: String,
) : Function2<Int, Map<String, Document>, Unit> {
    override fun invoke(stepIndex: Int, documents: Map<String, Document>) {
        // Stores the documents on the top entry before navigating, so the next step reads them as
        // the previous entry's documents.
        pddHost.navigator.backQueue.lastOrNull()?.savedStateHandle
            ?.set("documents", documents)

        pddHost.stateHolder.navigateToStep(
            beneficiaryId,
            situationCode,
            stepIndex.toString(),
        )
    }
}
