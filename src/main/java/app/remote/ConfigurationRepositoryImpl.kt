package app.remote

import app.benefits.model.FaqItem
import app.benefits.model.FaqOptions
import app.benefits.model.GuideItem
import app.benefits.model.IncludeNotIncludeDescription
import app.cache.CacheManager
import app.mock.ClientApi
import com.fendedex.espaceclient.data.dto.zalreren.toGuideItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import service.error.ServiceErrorI

internal class ConfigurationRepositoryImpl(
    private val cacheManager: CacheManager,
    private val profilBffApiServiceFactory: ServiceFactory<ClientApi>,
    private val dispatcher: CoroutineDispatcher
) : RemoteService {

    // Returns the cached configuration content, loading it from the API when the cache is empty.
    private suspend fun getOrReloadCache() = cacheManager.getCache("CONFIGURATION_CACHE_NAME")
        .getOrLoad("CONFIGURATION_CACHE_NAME") { profilBffApiServiceFactory.get().getContentConfig() }

    override suspend fun getGuideItems(nature: String, pos: String, product: String?): List<GuideItem> =
        withContext(dispatcher) {
            // Any failure, including a failed cache load, yields an empty list.
            runCatching {
                getOrReloadCache().guide.flatMap { (key, value) ->
                    val productName = when (product) {
                        // With no product the key must equal "nature-pos" exactly, and items get
                        // no tag.
                        null -> when (key) {
                            "$nature-$pos" -> value
                            else -> emptyList()
                        }
                        else -> when {
                            // Prefix match, so a key with extra trailing segments after the
                            // product also contributes its items.
                            key.startsWith("$nature-$pos-$product") -> value
                            else -> emptyList()
                        }
                    }
                    // Items are tagged with the key's first dash-separated segment only when a
                    // product was given.
                    productName.map { it.toGuideItem(if (product == null) null else key.substringBefore("-")) }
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
        // A null products count drops the trailing segment from the query.
        val query = when (products) {
            null -> "$nature-$pos-$product-$formule"
            else -> "$nature-$pos-$product-$formule-$products"
        }
        getOrReloadCache().footerFaqOptions
            .filterKeys { query.contains(it) }
            .map { (_, value) ->
                FaqOptions(
                    links = value.lists.map { FaqItem(url = it.url, title = it.label) },
                    button = FaqItem(url = value.button.url, title = value.button.text)
                )
            }
            .firstOrNull()
    }

    override suspend fun getIncludeNotIncludeDescription(
        nature: String,
        pos: String,
        product: String,
        formule: String,
        products: Int
    ): IncludeNotIncludeDescription? = withContext(dispatcher) {
        // Any failure returns null.
        runCatching {
            val key = "$nature-$pos-$product-$formule-$products"
            val based = getOrReloadCache()
            // The first included-acts key contained in the composite key wins; none gives null.
            val act = based.includedActs.entries.firstOrNull { (it.key in key) }?.value
                ?: return@runCatching null
            IncludeNotIncludeDescription(
                notIncludedActLabel = getOrReloadCache().notIncludedActsLabel
                    .getOrDefault("$nature-$pos-$product-$formule", ""),
                include = act.included,
                notInclude = act.noIncluded
            )
        }.getOrNull()
    }

    override suspend fun submitReview(nature: String, pos: String, product: String, cat: String): List<String?> = withContext(dispatcher) {
        // At most one element; empty when the category has no icon.
        listOf(cat).mapNotNull { category -> getOrReloadCache().icons[category] }
    }

    override suspend fun submitComment(nature: String, pos: String, product: String): String =
        withContext(dispatcher) {
            // Looked up by product alone; a missing label throws ServiceErrorI.
            getOrReloadCache().loadingSubTextLabel[product] ?: throw ServiceErrorI
        }

    override suspend fun updateOpacity(
        nature: String,
        pos: String,
        product: String,
        formula: String,
        cat: Int
    ): EditableTotalCost = withContext(dispatcher) {
        when (val allData = getOrReloadCache().editableTotalCost["$nature-$pos-$product-$formula-$cat"]) {
            null -> throw ServiceErrorI
            else -> allData.map {
                EditableTotal(
                    detail = it.detail,
                    label = it.label
                )
            }
        }
    }

    override suspend fun updateRating(
        nature: String,
        pos: String,
        product: String,
        formula: String,
        cat: Int
    ): TooltipDescription? = withContext(dispatcher) {
        // A missing entry gives null instead of throwing.
        when (val tooltipConfig = getOrReloadCache().totalCostLabel["$nature-$pos-$product-$formula-$cat"]) {
            null -> null
            else -> TooltipDescription(
                label = tooltipConfig.label,
                globalContributionText = tooltipConfig.amountLabel,
                contributionText = tooltipConfig.legacyAmountLabel
            )
        }
    }

    override suspend fun getLoadingSubTextLabel(cat: String): String = withContext(dispatcher) {
        // A missing label or failed load surfaces as ServiceErrorI.
        runCatching { getOrReloadCache().loadingSubTextLabel[cat]!! }.getOrElse { throw ServiceErrorI }
    }

    override suspend fun getIconName(cat: String): String? = withContext(dispatcher) {
        // A missing icon or failed load gives null.
        runCatching { getOrReloadCache().icons[cat]!! }.getOrNull()
    }
}
