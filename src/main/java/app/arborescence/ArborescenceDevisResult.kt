/*
 * Result of the estimate fetch, holding the converted estimate list.
 */
package app.arborescence

import app.documents.CareItem

sealed class ArborescenceDevisResult {

	data class Success(val typesDevis: List<CareItem.CareEstimate>): ArborescenceDevisResult()
}
