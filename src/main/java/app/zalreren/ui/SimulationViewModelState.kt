/*
 * Holds the full state of a cost-simulation screen and converts it into a single UiState for
 * display. toUiState checks its cases in a fixed order: a loading flag, then a stored error, then
 * results that come with a summary title, and otherwise loading again. On the results path it
 * picks one SimulationDetail and formats its amounts as French-style euro strings. It builds label
 * and detail maps from that detail and passes the screen's callbacks through unchanged. While
 * isContentReLoading is true, the network label, result amounts and editable totals are left null
 * so only the surrounding content is shown.
 */
package app.zalreren.ui

import app.benefits.model.Advantage
import app.benefits.model.GroupeActes
import app.benefits.model.IncludeNotIncludeDescription
import app.benefits.model.Ponderation
import app.benefits.model.SimulationDetail
import app.zalreren.ui.UiState.ErrorState
import app.zalreren.ui.UiState.LoadingState
import app.zalreren.ui.UiState.ReadyState
import app.ui.NavigationState
import com.fendedex.espaceclient.R
import service.error.CodedServiceError
import java.text.NumberFormat
import java.util.Locale

data class SimulationViewModelState @JvmOverloads constructor(
    val isLoading: Boolean = false,
    val isContentReLoading: Boolean = false,
    val loadingTitle: String? = null,
    val summaryTitle: String? = null,
    val ponderationTitle: String = "",
    val error: Exception? = null,
    val reseau: String? = null,
    val selected: Boolean = true,
    val onSelectionChange: () -> Unit = {},
    val onGroupIdChange: (Int) -> Unit = {},
    val onNewDepenseValidated: (String) -> Unit = {},
    val onNewDepenseMontureValidated: (String) -> Unit = {},
    val onNewDepenseVerresValidated: (String) -> Unit = {},
    val resultPages: List<SimulationDetail>? = null,
    val groupeActes: List<GroupeActes>? = null,
    val selectedGroupActesId: String? = null,
    val hasHelpItems: Boolean = false,
    val ponderations: List<Ponderation> = emptyList(),
    val selectedPonderation: Ponderation? = null,
    val showPonderarationDialog: Boolean = false,
    val totalCostEditable: Boolean = false,
    val showIncludeNotIncludeDialog: Boolean = false,
    val brandIcon: Int? = null,
    val ponderationSimulation: Int? = null,
    val dialogContent: List<DialogUiContent>? = null,
    val dialogIncludeNotIncludeContent: List<DialogUiContent>? = null,
    val showTableauDeGarantie: Boolean = false,
    val includeNotIncludeDescriptions: IncludeNotIncludeDescription? = null,
    val simulationArborescence: SimulationArborescence? = null,
) {
    // Created lazily once per instance; the French locale uses a comma as the decimal separator
    // and groups thousands, so 1234.5 becomes "1 234,5" before the " €" suffix is appended.
    private val numberFormat: NumberFormat by lazy { NumberFormat.getInstance(Locale.FRANCE) }

    fun toUiState(): UiState {


        // Branch order matters: isLoading wins even when an error or results are also present, and
        // an error hides any results.
        return when {
            isLoading -> LoadingState(
                title = loadingTitle
            )

            // Only a CodedServiceError carries a code into the NavigationState; any other
            // exception gives a null code, and a missing group id becomes an empty string.
            error != null -> ErrorState(
                code = if (error is CodedServiceError) {
                    NavigationState(
                        error.code
                    )
                } else {
                    NavigationState(
                        null
                    )
                },
                groupActId = selectedGroupActesId ?: "",
            )

            (resultPages != null && summaryTitle != null) -> {
                // A single page is used whatever its reseau value; otherwise selected picks the
                // first page with reseau 1 or 3 and unselected picks 2 or 4, and first throws if
                // none matches, including for an empty list.
                val res = if (resultPages.size == 1) {
                    resultPages.first()
                } else if (selected) resultPages.first { it.reseau == 1 || it.reseau == 3 } else resultPages.first { it.reseau == 2 || it.reseau == 4 }
                val simulationReseauLabel = if (isContentReLoading) null else reseau
                // The mention appears only for a forfaitaire result outside a reload; resteACharge
                // of exactly 1f selects the mandatory text and any other value selects the
                // included one.
                val mentionForfaitaire = if (!isContentReLoading && res.isForfaitaire) {
                    if (res.resteACharge == 1f) {
                        R.string.zalreren_result_mention_forfaitaire_obligtoire
                    } else {
                        R.string.zalreren_result_mention_forfaitaire_inclus
                    }
                } else null
                val simulationResult = if (isContentReLoading) null else SimulationUiResult(
                    coutMH = "- " + numberFormat.format(res.coutMH) + " €",
                    coutTotal = numberFormat.format(res.coutTotal) + " €",
                    coutSecu = "- " + numberFormat.format(res.coutSecu) + " €",
                    resteACharge = numberFormat.format(res.resteACharge) + " €",
                    economie = numberFormat.format(res.economie) + " €",
                    isForfaitaire = res.isForfaitaire,
                    opposable = res.opposable,
                    advantage = res.advantages?.let { advantage ->
                        Advantage(
                            link = advantage.link.takeIf { it?.url != null && it.url!!.startsWith("https://") },
                            list = advantage.list
                        )
                    }
                )
                // The economy block needs all four conditions, so it is hidden in unselected mode,
                // for a zero saving, with no network label, or during a reload.
                val hasEconomieMhPs = selected && res.economie != 0f && !reseau.isNullOrBlank() && !isContentReLoading
                // Every type other than "MONTURE" maps to the same "Estimation verres" key, and
                // associate keeps the last entry for a repeated key, so several lens entries end
                // up as one.
                val transformDetailMHToHashMap = res.detailMH.associate {
                    val (key, value) = when (it.type) {
                        "MONTURE" -> "Estimation monture" to "- ${numberFormat.format(it.montant)} €"
                        else -> "Estimation verres" to "- ${numberFormat.format(it.montant)} €"
                    }
                    key to value
                }
                // Each key maps to a pair: the formatted total cost, which is null while
                // reloading, and the callback that receives the edited amount for that item.
                val transformDetailMHToMap = res.detailMH.associate {
                    when (it.type) {
                        "MONTURE" -> "Estimation monture" to
                                ((if (isContentReLoading) null else numberFormat.format(it.coutTotal) + " €") to onNewDepenseMontureValidated)

                        else -> "Estimation verres" to
                                ((if (isContentReLoading) null else numberFormat.format(it.coutTotal) + " €") to onNewDepenseVerresValidated)
                    }
                }
                // The label exists only when advantages are present; networks 1 and 2 and networks
                // 3 and 4 get different headings, and any other reseau value throws.
                val aboLabel = if (res.advantages == null) null else when (res.reseau) {
                    1, 2 -> "LES AVANTAGES"
                    3, 4 -> "A SAVOIR"
                    else -> throw NoWhenBranchMatchedException()
                }
                // The group section is built only once a group id is selected, and it is null
                // otherwise.
                val groupeActesContent = selectedGroupActesId?.let {
                    GroupeActesUiResult(groupeActes, it, hasHelpItems)
                }

                // This branch requires ponderationSimulation and simulationArborescence to be set,
                // since !! throws on null. The dialog content is passed only when the dialog flag
                // is on and the list is non-empty, and the good-news banner needs an opposable
                // result with resteACharge exactly 0f.
                ReadyState(
                    isContentReLoading = isContentReLoading,
                    reseau = simulationReseauLabel,
                    summaryTitle = summaryTitle,
                    ponderationTitle = ponderationTitle,
                    textMentionForfaitaire = mentionForfaitaire,
                    groupeActesUiResult = groupeActesContent,
                    linkLabel = aboLabel,
                    details = transformDetailMHToHashMap,
                    optiqueEditAmountDetails = transformDetailMHToMap,
                    simulationResult = simulationResult,
                    showEconomy = hasEconomieMhPs,
                    selected = selected,
                    ponderation = ponderations,
                    selectedPonderation = selectedPonderation,
                    totalCostEditable = totalCostEditable,
                    onSelectionChange = onSelectionChange,
                    onGroupIdChange = onGroupIdChange,
                    onNewDepenseValidated = onNewDepenseValidated,
                    onNewDepenseMontureValidated = onNewDepenseMontureValidated,
                    onNewDepenseVerresValidated = onNewDepenseVerresValidated,
                    brandIcon = brandIcon ?: R.drawable.ic_malakoff_logo_with_name,
                    ponderationSimulation = ponderationSimulation!!,
                    dialogContent = if(showPonderarationDialog && !dialogContent.isNullOrEmpty()) dialogContent else null,
                    showGoodNews = res.opposable && res.resteACharge == 0f,
                    showTableauDeGarantie = showTableauDeGarantie,
                    includeNotIncludeDescriptions = includeNotIncludeDescriptions,
                    showIncludeNotIncludeDialog = showIncludeNotIncludeDialog,
                    simulationArborescence = simulationArborescence!!,
                )
            }

            else -> LoadingState(
                title = loadingTitle
            )
        }

    }
}
