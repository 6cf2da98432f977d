/*
 * Keeps only the DocumentRef elements, as a List<DocumentRef>.
 */
package app.ui

import app.documents.DocumentRef

fun List<*>.filterIsInstance() =
    filterIsInstance(DocumentRef::class.java)
