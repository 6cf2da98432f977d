/*
 * Provides a shared callback that takes a SortCriterion and ignores it, used as a default.
 */
package wh

import app.model.SortCriterion

object NoOpSortAction: (SortCriterion) -> Unit {
    override fun invoke(sortCriterion: SortCriterion) {

    }
}
