/*
 * Finds the act descriptions for one soin by filtering the configuration cache's actDescriptions
 * map on a key prefix built from the four ids. Each match becomes an ActDescription, and the list
 * is logged and returned. Any throwable yields an empty list instead.
 */
package app.remote

import app.benefits.model.ActDescription
import app.logging.Logger

class GetActDescriptionCoroutine(
    private val posteId: String,
    private val categorieId: String,
    private val sousCategorieId : String,
    private val soinId: String,
    private val configurationService: ConfigurationRepositoryImpl,
) {

    suspend operator fun invoke(): List<ActDescription> =
        try {
            // The trailing dash keeps soinId "4" from also matching keys that belong to soin "41".
            val prefix = "$posteId-$categorieId-$sousCategorieId-$soinId-"
            configurationService.getOrReloadCache().actDescriptions.filterKeys { it.startsWith(prefix) }
                .map {
                    // actId is the text after the last dash, so key "1-2-3-4-17" gives 17.
                    // Non-numeric text gives null.
                    ActDescription(
                        actId = it.key.split("-").last().toIntOrNull(),
                        description = it.value.description,
                        details = it.value.details
                    )
                }.also { Logger.log(it.toString()) }
        } catch (t: Throwable) {
            listOf()
        }
}
