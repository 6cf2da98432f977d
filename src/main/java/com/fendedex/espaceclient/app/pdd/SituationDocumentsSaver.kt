/*
 * Stores the loaded documents under "documents" in the current entry's saved state, where
 * JustificatifsDestination reads them from its previous entry. It then opens the justificatif step
 * with the index as text, for example 2 becomes "2".
 */
package com.fendedex.espaceclient.app.pdd

import app.pdd.documents.DocumentPair

class SituationDocumentsSaver(
    val pddHost: ArianeStepsHolder,
    val beneficiaryId: String,
    val situationCode: String,
) : Function2<Int, Map<String, DocumentPair>, Unit> {
    override fun invoke(stepIndex: Int, documents: Map<String, DocumentPair>) {
        pddHost.navigator.currentBackStackEntry?.savedStateHandle
            ?.set("documents", documents)

        pddHost.stateHolder.openJustificatif(
            beneficiaryId,
            situationCode,
            stepIndex.toString(),
        )
    }
}
