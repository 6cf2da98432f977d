package app.pdd

import app.pdd.documents.DocumentPair

/**
 * A "keep cover" request: the beneficiary, the chosen situation and its proof documents by name.
 */
data class SituationConfirmation(
    val noPersonneGarantie: String,
    val prenom: String,
    val nom: String,
    val situationCode: String,
    val documents: Map<String, DocumentPair>,
)
