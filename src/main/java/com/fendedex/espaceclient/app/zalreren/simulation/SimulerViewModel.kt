/*
 * Holds the simulation screen's state in a MutableStateFlow and publishes a mapped read-only
 * uiState. At creation it reads the navigation arguments from SavedStateHandle and, if a result is
 * present, runs refreshSimulation. refreshSimulation loads the act groups, labels, descriptions
 * and tree nodes from the repositories and builds a new state. That state carries callback objects
 * holding this view model and the current ids, so later user actions can recalculate.
 * launchSimulation hands a recalculation to calculateSimulationCoroutine, and resetState and
 * showIncludeNotIncludeDialog only toggle dialog flags.
 */
package com.fendedex.espaceclient.app.zalreren.simulation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.zalreren.ui.AmountParseLambda
import app.zalreren.ui.calculateSimulationCoroutine
import app.zalreren.ui.CategorySelectionLambda
import app.zalreren.ui.DialogUiContent
import app.zalreren.ui.OnSelectionChangeReference
import app.zalreren.ui.SimulationAmountHandler
import app.zalreren.ui.SimulationArborescence
import app.zalreren.ui.SimulationPremiumHandler
import app.zalreren.ui.SimulationSelectionLambda
import app.zalreren.ui.SimulationViewModelState
import com.fendedex.espaceclient.app.benefits.model.SuiviAdapter
import app.documents.Site
import app.universe.UniverseRepository
import remboursement.RemboursementSender
import data.couverture.CarteGarantieRepository
import app.remote.RemoteDataSource
import app.remote.RemoteService
import app.remote.SettingsRemoteSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import java.text.NumberFormat
import java.util.Locale

class SimulerViewModel(
    val simulationRepository: SettingsRemoteSource,
    val universeRepository: UniverseRepository,
    val configurationRepository: RemoteService,
    val arbreSimulationRepository: RemoteDataSource,
    val carteGarantieRepository: CarteGarantieRepository,
    val actionsRepository: RemboursementSender,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Starts with isContentReLoading set to true, which stays until refreshSimulation commits its
     * first state.
     */
    val state = MutableStateFlow(SimulationViewModelState(isContentReLoading = true))
    /**
     * Holds a Lazy, so callers read numberFormat.value; the French-locale formatter is only
     * created on the first such read.
     */
    val numberFormat = lazy { NumberFormat.getInstance(Locale.FRANCE) }
    /**
     * Eagerly starts the mapping as soon as the view model exists. The initial value is computed
     * synchronously from the current state, so collectors always get a value tied to
     * viewModelScope's lifetime.
     */
    val uiState = state
        .map { it.toUiState() }
        .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = state.value.toUiState())

    /**
     * Clears only showPonderarationDialog and leaves every other field, including
     * showIncludeNotIncludeDialog, unchanged.
     */
    fun resetState() {
        state.update {
            it.copy(
                showPonderarationDialog = false
            )
        }
    }

    /**
     * No method in this class sets this flag back to false.
     */
    fun showIncludeNotIncludeDialog() {
        state.update { it.copy(showIncludeNotIncludeDialog = true) }
    }

    /**
     * If RESULT_KEY is absent, no refresh is launched and the state keeps its initial reloading
     * flag. If it is present, every other key except ID_GROUPACTE_KEY is read with !!, so a
     * missing one throws NullPointerException inside the launched coroutine.
     */
    init {
        val keyReferenceId: SuiviAdapter? = savedStateHandle["RESULT_KEY"]
        if (keyReferenceId != null) {
            viewModelScope.launch {
                refreshSimulation(
                    idPoste = savedStateHandle["ID_POSTE_KEY"]!!,
                    idCat = savedStateHandle["ID_CATEGORIE_KEY"]!!,
                    idSCat = savedStateHandle["ID_SOUSCATEGORIE_KEY"]!!,
                    keyReferenceId = keyReferenceId,
                    idRCU = savedStateHandle["ID_RCU_KEY"]!!,
                    idGA = savedStateHandle["ID_GROUPACTE_KEY"],
                    site = savedStateHandle["SITE_KEY"]!!,
                    carteGarantie = savedStateHandle["HAS_CARTEGARANTIE_KEY"]!!
                )
            }
        }
    }

    suspend fun fetchConfiguration(
        idRCU: String
    ): String? {
        // Any failure from the lookup other than cancellation is turned into null rather than propagated.
        return try {
            configurationRepository.getLoadingSubText(idRCU)
        } catch (e: CancellationException) {
            // Rethrows cancellation so that cancelling the calling coroutine is not swallowed into
            // a null result.
            throw e
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Unlike fetchConfiguration, this method does not catch exceptions, so any exception from a
     * repository call ends the refresh. The new state is a copy of the snapshot taken first, so
     * fields not set here keep their earlier values.
     */
    tailrec suspend fun refreshSimulation(
        idPoste: String,
        idCat: String,
        idSCat: String,
        keyReferenceId: SuiviAdapter,
        idRCU: String,
        idGA: String?,
        site: Site,
        carteGarantie: Boolean,
    ) {
        val oldUiState = this@SimulerViewModel.state.value
        val groupeActes = arbreSimulationRepository.loadGroupeActes(
            idRCU,
            site,
            idPoste,
            idCat,
            idSCat
        )

        val hasHelpItems = configurationRepository.getGuide(
            idPoste,
            idCat,
            idSCat
        ).isNotEmpty()

        val actDescriptions = configurationRepository.getActDescriptions(
            idPoste,
            idCat,
            idSCat,
            keyReferenceId.idGroupeActe
        )

        val includeNotIncludeDescriptions = configurationRepository.getIncludeNotIncludeDescriptions(
            idPoste, idCat, idSCat, keyReferenceId.idGroupeActe, keyReferenceId.idPonderation,
        )

        val summaryTitle = configurationRepository.getTotalCostLabel(
            idPoste, idCat, idSCat, keyReferenceId.idGroupeActe, keyReferenceId.idPonderation
        )

        val totalCostEditable = configurationRepository.hasEditableTotalCost(
            idPoste, idCat, idSCat, keyReferenceId.idGroupeActe, keyReferenceId.idPonderation
        )


        // Stays null unless there are at least two entries. In that case the label depends only on
        // the first entry's reseau code: 1 or 2 gives one label, 3 or 4 the other, and any other
        // code throws and aborts the refresh.
        var reseau: String? = null
        if (keyReferenceId.entries.size >= 2) {
            reseau = when (keyReferenceId.entries[0].reseau) {
                1, 2 ->
                    "Kalixia"

                3, 4 ->
                    "Optam"

                else -> throw NoWhenBranchMatchedException()
            }
        }
        val onSelectionChange = OnSelectionChangeReference(this@SimulerViewModel)
        // With zero or one group the state gets null instead of a list, so a choice of group is
        // only offered when there are at least two.
        val editableQuotation = if (groupeActes.size > 1) groupeActes else null
        // The two thresholds agree (more than 1 and at least 2), so a selected ponderation exists
        // only when a list is shown. The find returns null if idPonderation is not among them.
        val cotisationEntries = if (keyReferenceId.ponderations.size > 1) keyReferenceId.ponderations else emptyList()
        val currentLivePreview = if (keyReferenceId.ponderations.size >= 2) {
            keyReferenceId.ponderations.find { it.id == keyReferenceId.idPonderation }
        } else null
        // Builds one dialog entry per ponderation, taking the description and details from the act
        // description whose actId equals the ponderation id, or null if none matches. Entries are
        // sorted alphabetically by title, for example "B", "A" becomes "A", "B".
        val selectionListForChangement = keyReferenceId.ponderations.map { ponderation ->
            val actItem = actDescriptions.find { it.actId == ponderation.id }
            DialogUiContent(
                title = ponderation.libelle,
                description = actItem?.description,
                details = actItem?.details,
                selected = ponderation.id == keyReferenceId.idPonderation,
                onSelect = SimulationSelectionLambda(
                    ponderation,
                    keyReferenceId,
                    this@SimulerViewModel,
                    idRCU,
                    idPoste,
                    idCat,
                    idSCat,
                    idGA
                )
            )
        }.sortedWith(compareBy { it.title })
        // Uses the selected group id as the receiver, so the title depends on the full four-part
        // path.
        val spaceBetweenDots = keyReferenceId.idGroupeActe
            .hasAppropriateSpacingBetweenDots(idPoste, idCat, idSCat)

        // As an expression over Site this when must cover every value; three sites share the same
        // drawable.
        val imageResourceId = when (site) {
            Site.MUTUELLE_SIANTE -> com.fendedex.espaceclient.R.drawable.ic_malakoff_logo_with_name
            Site.IPSEC -> com.fendedex.espaceclient.R.drawable.ic_ipsec_logo_white
            Site.MUTUELLE_MOBILITE -> com.fendedex.espaceclient.R.drawable.ic_mobilite_mutuelle_logo_white
            Site.TOUT_MALAKOFF -> com.fendedex.espaceclient.R.drawable.ic_malakoff_logo_with_name
            Site.TOUT_MALAKOFF_PLEIADES -> com.fendedex.espaceclient.R.drawable.ic_malakoff_logo_with_name
        }

        // The argument order differs between lookups: findPoste and findGroupeActe take site
        // first, while findCategorie and findSousCategorie take idRCU first.
        val poste = arbreSimulationRepository.findPoste(site, idRCU, idPoste)
        val categorie = arbreSimulationRepository.findCategorie(
            idRCU,
            site,
            idPoste,
            idCat
        )
        val sousCategorie = arbreSimulationRepository.findSousCategorie(
            idRCU,
            site,
            idPoste,
            idCat,
            idSCat
        )
        val groupeActe = arbreSimulationRepository.findGroupeActe(
            site,
            idRCU,
            idPoste,
            idCat, idSCat,
            keyReferenceId.idGroupeActe
        )

        val arbreSimulation = SimulationArborescence(poste.libellePoste, categorie.libelleCategorie, sousCategorie.libelleCatlibelleSousCategorieegorie, groupeActe.libelleGroupeActe)

        // Each handler captures the ids and keyReferenceId so later edits recalculate for the same
        // path. The group handler instead receives the full groupeActes list, and
        // selectedGroupActesId comes from keyReferenceId, not idGA.
        val newState: SimulationViewModelState = oldUiState.copy(
            isLoading = false,
            isContentReLoading = false,
            totalCostEditable = totalCostEditable,
            summaryTitle = summaryTitle,
            reseau = reseau,
            onSelectionChange = onSelectionChange,
            onGroupIdChange = CategorySelectionLambda(
                this@SimulerViewModel, idRCU, idPoste, idCat, idSCat, groupeActes
            ),
            onNewDepenseValidated = AmountParseLambda(
                this@SimulerViewModel, idRCU, idPoste, idCat, idSCat, idGA, keyReferenceId
            ),
            onNewDepenseMontureValidated = SimulationAmountHandler(
                this@SimulerViewModel, idRCU, idPoste, idCat, idSCat, idGA, keyReferenceId
            ),
            onNewDepenseVerresValidated = SimulationPremiumHandler(
                this@SimulerViewModel, idRCU, idPoste, idCat, idSCat, idGA, keyReferenceId
            ),
            resultPages = keyReferenceId.entries,
            groupeActes = editableQuotation,
            selectedGroupActesId = keyReferenceId.idGroupeActe,
            hasHelpItems = hasHelpItems,
            ponderations = cotisationEntries,
            selectedPonderation = currentLivePreview,
            ponderationTitle = spaceBetweenDots,
            brandIcon = imageResourceId,
            ponderationSimulation = keyReferenceId.idPonderation,
            dialogContent = selectionListForChangement,
            showTableauDeGarantie = carteGarantie,
            includeNotIncludeDescriptions = includeNotIncludeDescriptions,
            simulationArborescence = arbreSimulation
        )

        // Commits only if the state still equals the snapshot. If anything, such as resetState,
        // changed it during the suspending loads, the whole refresh runs again with the same
        // arguments. That rerun refetches everything and copies the newer state, so concurrent
        // flag changes are not overwritten.
        if (!state.compareAndSet(oldUiState, newState)) {
            refreshSimulation(
                keyReferenceId = keyReferenceId,
                idRCU = idRCU,
                idSCat = idSCat,
                idCat = idCat,
                idPoste = idPoste,
                idGA = idGA,
                site = site,
                carteGarantie = carteGarantie
            )
            return
        }
    }

    // Title of the choice list, picked from the "poste-categorie-sous-categorie-groupe" path
    private fun String.hasAppropriateSpacingBetweenDots(idPoste: String, idCat: String, idSCat: String): String {
        // For example, ids P002, C001, Sc005 and group G3 give "P002-C001-Sc005-G3", which fails
        // the first four-part prefix but matches "P002-C001" and yields the second title. Any path
        // that matches none of the prefixes falls to the generic title.
        val path = "$idPoste-$idCat-$idSCat-$this"
        return if (path.startsWith("P001-C001-Sc001-G001")) {
            "Choisissez votre mat\u00e9riau :"
        } else if (path.startsWith("P002-C001")) {
            "Choisissez le secteur :"
        } else if (path.startsWith("P003-C001")) {
            "Choisissez votre \u00e9quipement :"
        } else {
            "Choisissez une option :"
        }
    }

    /**
     * Returns at once; the work runs in viewModelScope and is cancelled when the view model is
     * cleared. The optional values default to null and are passed on unchanged.
     */
    fun launchSimulation(
        idRcu: String,
        idPoste: String,
        idCategorie: String,
        idSousCategorie: String,
        idGa: String? = null,
        realisation: Int? = null,
        refractionLeft: Float? = null,
        refractionRight: Float? = null,
        refractionPrio: Float? = null
    ) {
        viewModelScope.launch {
            // The arguments are passed positionally in a different order from this method's
            // parameters, with idPoste before idRcu and the measurements before the ids.
            calculateSimulationCoroutine(
                this@SimulerViewModel,
                realisation,
                refractionLeft,
                refractionRight,
                refractionPrio,
                idPoste,
                idRcu,
                idCategorie,
                idSousCategorie,
                idGa
            )
        }
    }
}
