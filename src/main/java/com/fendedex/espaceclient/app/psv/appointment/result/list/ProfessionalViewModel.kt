/*
 * Holds the professionals search state: the accumulated results and distances, four filter flags,
 * and the uiState and events LiveData. Construction launches two loads in viewModelScope.
 * loadProfessionals first sets the filter flags from the request, then launches
 * fetchProfessionals, which appends pages and publishes uiState. saveFilters publishes a new
 * FilterRequest through events for the screen to react to.
 */
package com.fendedex.espaceclient.app.psv.appointment.result.list

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import remboursement.RemboursementSender

import app.auth.DoubleAuthManager
import app.model.Period
import app.model.Professional
import app.model.SortCriterion
import app.model.SuiviAdapter
import app.universe.UniverseRepository

import appointment.repository.AppointmentRepository

import kotlinx.coroutines.launch

import professional.FilterRequest
import professional.getSpecialities
import professional.sendAction

class ProfessionalViewModel(
    val appointmentRepository: AppointmentRepository,
    internal val actionsRepository: RemboursementSender,
    internal val universeRepository: UniverseRepository,
    internal val userEncryptedTokenRepository: DoubleAuthManager
) : ViewModel() {
    var hasFetched = false
    var isFetching = false

    var professionalList: List<SuiviAdapter>? = null
        internal set

    val nearFilter = mutableStateOf(false)
    val exceedingFilter = mutableStateOf(false)
    val farFilter = mutableStateOf(false)
    val onLineFilter = mutableStateOf(false)
    /**
     * fetchProfessionals reads this array by position (0 near, 1 exceeding, 3 online) to choose
     * the empty message, so the order must stay as written.
     */
    val filterFlows = arrayOf<State<Boolean>>(nearFilter, exceedingFilter, farFilter, onLineFilter)

    val isLoading = mutableStateOf(false)

    val consultationType = "TC"

    var minDistance = Int.MAX_VALUE
    val distances = mutableListOf<Double>()
    val professionals = mutableListOf<Professional>()

    /**
     * Being lazy, it is computed once, from distances as they stand at first read. It is null if
     * distances is empty then, and later pages do not change it.
     */
    val maxDistance by lazy {
        distances.maxOrNull()?.toFloat()
    }

    init {
        // Starts the initial loads
        viewModelScope.launch { sendAction() }

        viewModelScope.launch { getSpecialities() }
    }

    val uiState = MutableLiveData<ProfessionalState>()

    val events = MutableLiveData<FilterRequest>(FilterRequest())

    /**
     * Loads [page] of the search, the filter given field by field as [FilterRequest] holds it; the
     * filters that are on decide the message of an empty result.
     */
    fun loadProfessionals(
        page: Int,
        specialityCode: String,
        isSearchEligible: Boolean,
        latitude: String?,
        longitude: String?,
        sortType: SortCriterion,
        distanceMax: String?,
        disponibility: Period?,
        exceeding: Boolean?,
        newPatient: Boolean?,
        remote: Boolean?,
        online: Boolean?,
    ) {
        // The flags are set before the launch, so an empty result is explained by this request's
        // filters. For example, distanceMax "10" turns nearFilter on even when exceeding is null.
        nearFilter.value = distanceMax != null
        exceedingFilter.value = exceeding == true
        farFilter.value = remote == true
        onLineFilter.value = online == true
        // Each call starts its own coroutine, and nothing here cancels an earlier one still
        // running.
        viewModelScope.launch {
            fetchProfessionals(
                page, this@ProfessionalViewModel, specialityCode, isSearchEligible, latitude.orEmpty(), longitude.orEmpty(),
                sortType, distanceMax, disponibility, exceeding, newPatient, remote, online, PAGE_SIZE
            )
        }
    }

    /** Publishes the filters chosen in the filter sheet, keeping the sort; the results screen reloads on it. */
    fun saveFilters(
        distanceMax: String?,
        disponibility: Period?,
        exceeding: Boolean?,
        newPatient: Boolean?,
        remote: Boolean?,
        online: Boolean?,
    ) {
        // copy keeps every other field of the current request, such as the sort, and starts from a
        // default FilterRequest when the value is null.
        events.value = (events.value ?: FilterRequest()).copy(
            distanceMax = distanceMax, disponibility = disponibility, exceeding = exceeding,
            newPatient = newPatient, remote = remote, online = online
        )
    }

    companion object {
        /** The page size the results list scrolls by (InfiniteScrollListener). */
        const val PAGE_SIZE = 50
    }
}
