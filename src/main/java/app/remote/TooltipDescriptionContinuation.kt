/*
 * Looks up a tooltip under natureOfCare plus each non-null part, prefixed by a dash, so "A", null,
 * "B" gives "A-B"; failures yield null.
 */
package app.remote

suspend fun natureOfCareTooltip(natureOfCare: String, familySubType: String?, maternityHealthState: String?, source: ConfigurationRepositoryImpl): String? {
    return runCatching { source.getOrReloadCache().natureOfCareTooltip.getOrDefault(key = natureOfCare + (familySubType?.let { "-$familySubType" } ?: "") + (maternityHealthState?.let { "-$maternityHealthState" } ?: ""), defaultValue = null) }.getOrNull()
}
