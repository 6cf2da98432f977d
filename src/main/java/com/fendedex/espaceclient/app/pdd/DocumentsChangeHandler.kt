/*
 * Handles a changed set of documents in two steps: it first stores the map under "documents" in
 * the current entry's saved state, skipping this when there is no current entry, and then opens
 * validation for the beneficiary and situation with the same map.
 */
package com.fendedex.espaceclient.app.pdd

import app.pdd.documents.DocumentPair

class DocumentsChangeHandler(
    val pddHost: ArianeStepsHolder,
    val beneficiaryId: String,
    val situationCode: String
) : Function1<Map<String, DocumentPair>, Unit> {
    override fun invoke(documents: Map<String, DocumentPair>) {
        pddHost.navigator.currentBackStackEntry?.savedStateHandle
            ?.set("documents", documents)

        pddHost.stateHolder.openValidation(
            beneficiaryId,
            situationCode,
            documents
        )
    }
}
