/*
 * Serves benefit-screen content from one cached configuration document: guides, FAQ options,
 * included acts, tooltips, total-cost settings, loading texts and icons. Each public method runs
 * on the injected dispatcher. Most methods read the document through getOrReloadCache and pick
 * entries by keys built from nature, pos, product and further arguments joined with dashes. The
 * rest hand this repository to helper functions. Matching is by exact key, key prefix or map key
 * contained in the query, and failure gives an empty list, null or a thrown error, depending on
 * the method.
 */
package app.remote

import app.benefits.model.ActDescription
import app.benefits.model.FaqItem
import app.benefits.model.FaqOptions
import app.benefits.model.GuideItem
import app.benefits.model.IncludeNotIncludeDescription
import app.network.ServiceFactory
import cache.CacheManager
import app.mock.ClientApi
import com.fendedex.espaceclient.data.dto.zalreren.ContentDTO
import com.fendedex.espaceclient.data.dto.zalreren.toGuideItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import service.error.ServiceErrorI

class ConfigurationRepositoryImpl(
    private val cacheManager: CacheManager,
    private val profilBffApiServiceFactory: ServiceFactory<ClientApi>,
    private val dispatcher: CoroutineDispatcher
) : RemoteService {

    // Returns the cached configuration content, loading it from the API when the cache is empty.
    internal suspend fun getOrReloadCache() = cacheManager.getCache("CONFIGURATION_CACHE_NAME")
        .getOrLoad<ContentDTO>("CONFIGURATION_CACHE_NAME") { profilBffApiServiceFactory.get().readWithResult() }

    override suspend fun getGuide(nature: String, pos: String, product: String?): List<GuideItem> =
        withContext(dispatcher) {
            // Any exception, including a failed cache load, becomes an empty list.
            runCatching {
                getOrReloadCache().guide.flatMap { (key, value) ->
                    val productName = when (product) {
                        // Without a product, only the exact key "nature-pos" counts.
                        null -> when (key) {
                            "$nature-$pos" -> value
                            else -> emptyList()
                        }
                        else -> when {
                            // A prefix match: for a-b-c, both "a-b-c-x" (tagged "x") and "a-b-cd"
                            // (tagged null, no fourth segment) match.
                            key.startsWith("$nature-$pos-$product") -> value
                            else -> emptyList()
                        }
                    }
                    // Items are tagged with the key's act group (its fourth dash-separated segment) only
                    // when a product was given.
                    productName.map { it.toGuideItem(if (product == null) null else key.split("-").getOrNull(3)) }
                }
            }.getOrElse { emptyList() }
        }

    override suspend fun getFaqOptions(
        nature: String,
        pos: String,
        product: String,
        formule: String,
        products: Int?
    ): FaqOptions? = withContext(dispatcher) {
        // With products 2 the query is "n-p-pr-f-2"; without a count, the last part is dropped.
        val query = when (products) {
            null -> "$nature-$pos-$product-$formule"
            else -> "$nature-$pos-$product-$formule-$products"
        }
        // A key matches when it occurs anywhere in the query, so "n-p" also matches. The first
        // match in map order wins, and null means none matched. Load failures are not caught here.
        getOrReloadCache().footerFaqOptions
            .filterKeys { query.contains(it) }
            .map { (_, value) ->
                FaqOptions(
                    list = value.lists.map { FaqItem(url = it.url, label = it.label) },
                    button = FaqItem(url = value.button.url, label = value.button.text)
                )
            }
            .firstOrNull()
    }

    override suspend fun getIncludeNotIncludeDescriptions(
        nature: String,
        pos: String,
        product: String,
        formule: String,
        products: Int
    ): IncludeNotIncludeDescription? = withContext(dispatcher) {
        runCatching {
            val key = "$nature-$pos-$product-$formule-$products"
            val based = getOrReloadCache()
            // The first entry whose key is a substring of the five-part key wins. With none, the
            // method returns null.
            val act = based.includedActs.entries.firstOrNull { (it.key in key) }?.value
                ?: return@runCatching null
            // The label uses the four-part key without the count and falls back to an empty
            // string. Any exception makes the method return null.
            IncludeNotIncludeDescription(
                notIncludedLabel = getOrReloadCache().notIncludedActsLabel
                    .getOrDefault("$nature-$pos-$product-$formule", ""),
                included = act.included,
                notIncluded = act.noIncluded
            )
        }.getOrNull()
    }

    override suspend fun getActDescriptions(nature: String, pos: String, product: String, cat: String): List<ActDescription> = withContext(dispatcher) {
        GetActDescriptionCoroutine(nature, pos, product, cat, this@ConfigurationRepositoryImpl)()
    }

    override suspend fun getTooltip(nature: String, pos: String?, product: String?): String? =
        withContext(dispatcher) {
            natureOfCareTooltip(nature, pos, product, this@ConfigurationRepositoryImpl)
        }

    override suspend fun hasEditableTotalCost(
        nature: String,
        pos: String,
        product: String,
        formula: String,
        cat: Int
    ): Boolean = withContext(dispatcher) {
        isTotalCostEditable(nature, pos, product, formula, cat, this@ConfigurationRepositoryImpl)
    }

    override suspend fun getTotalCostLabel(
        nature: String,
        pos: String,
        product: String,
        formula: String,
        cat: Int
    ): String = withContext(dispatcher) {
        totalCostLabel(nature, pos, product, formula, cat, this@ConfigurationRepositoryImpl)
    }

    override suspend fun getLoadingSubText(cat: String): String = withContext(dispatcher) {
        // A missing category (the !! throws) or a failed load surfaces as ServiceErrorI.INSTANCE.
        runCatching { getOrReloadCache().loadingSubTextLabel[cat]!! }.getOrElse { throw ServiceErrorI.INSTANCE }
    }

    override suspend fun getIcon(cat: String): String? = withContext(dispatcher) {
        // Here a missing category or a failed load gives null instead.
        runCatching { getOrReloadCache().icons[cat]!! }.getOrNull()
    }
}
