/*
 * Carries a professional search's filter choices; sorting defaults to PERTINENCE and every other
 * field defaults to null.
 */
package professional

import app.model.Period
import app.model.SortCriterion

data class FilterRequest(
        val sortType: SortCriterion = SortCriterion.PERTINENCE,
        val distanceMax: String? = null,
        val disponibility: Period? = null,
        val exceeding: Boolean? = null,
        val newPatient: Boolean? = null,
        val remote: Boolean? = null,
        val online: Boolean? = null
)
