/*
 * Reports whether total cost is editable under a dash-joined key, defaulting to true when the key
 * is missing or the lookup throws.
 */
package app.remote

suspend fun isTotalCostEditable(nature: String, subType: String, maternityHealthState: String, acte: String, year: Int, source: ConfigurationRepositoryImpl): Boolean {
    val key = "$nature-$subType-$maternityHealthState-$acte-$year"
    return runCatching {  source.getOrReloadCache().editableTotalCost.getOrDefault(key, true)
    }.getOrDefault(true)
}
