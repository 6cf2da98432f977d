package app.remote

suspend fun totalCostLabel(nature: String, subType: String, maternityHealthState: String, acte: String, year: Int, source: ConfigurationRepositoryImpl): String {
    val key = "$nature-$subType-$maternityHealthState-$acte-$year"
    // First configured label key that the full key starts with
    val labelKey = source.getOrReloadCache().totalCostLabel.keys.firstOrNull { key.startsWith(it) }
    // A null labelKey or a missing entry makes !! throw, which yields the default label.
    return runCatching { source.getOrReloadCache().totalCostLabel[labelKey]!! }.getOrDefault("Coût total")
}
