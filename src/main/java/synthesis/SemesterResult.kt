/*
 * Success wrapper that carries the list of semester summaries.
 */
package synthesis

sealed class SemesterResult {
    data class SemesterSuccess(
        val semesters: List<SynthesisSemester>,
    ) : SemesterResult()
}
