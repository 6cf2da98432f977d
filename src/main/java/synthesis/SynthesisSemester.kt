/*
 * Pairs a semester with a client flag and whether it has spending.
 */
package synthesis

import app.ui.DateUtil

data class SynthesisSemester(
    val semester: DateUtil.Semester,
    val client: Boolean,
    val hasDepenses: Boolean
)
