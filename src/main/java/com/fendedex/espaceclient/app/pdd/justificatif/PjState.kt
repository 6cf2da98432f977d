/*
 * Holds picked documents keyed by string, either as Loaded with a position or as plain Documents.
 */
package com.fendedex.espaceclient.app.pdd.justificatif

import app.pdd.documents.DocumentPair as Document

sealed interface PjState {
    class Loaded(
        val position: Int,
        val documents: Map<String, Document>
    ):PjState

    class Documents(
        val documents: Map<String, Document>
    ):PjState
}
