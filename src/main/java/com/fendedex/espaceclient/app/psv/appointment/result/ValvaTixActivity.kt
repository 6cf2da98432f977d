package com.fendedex.espaceclient.app.psv.appointment.result

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.j_2

import app.analytics.wrapper.AnalyticsWrapper
import base.BaseActivity
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.psv.appointment.AppointmentActivity
import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel
import databinding.ProfessionalResultActivityBinding
import edit.EditBottomSheet
import edit.SearchEditor
import extensions.setHighlightedText
import app.professional.map.ProfessionalMapFragment
import professional.ProfessionalListFragment
import professionals.SearchFilter
import teleconsult.TeleconsultationDialog
import base.BaseFragment

class ValvaTixActivity : BaseActivity(), SearchEditor {

    lateinit var binding: ProfessionalResultActivityBinding

    private val viewModel: ProfessionalViewModel by viewModels()

    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProfessionalResultActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The tag check keeps fragments that the FragmentManager restores after recreation from
        // being added a second time into the same container.
        addFragmentOnce(ProfessionalMapFragment(), "map_tag")
        addFragmentOnce(ProfessionalListFragment(), "list_tag")

        with(binding.bounceContent) {

            val applicationContext = applicationContext

            resultTextTitle.text = getString(R.string.bounce_bottom_sheet_not_found)
            visioCard.setOnClickListener {
                loadResults(1)
            }

            visioTime.setHighlightedText(
                applicationContext,
                getString(R.string.bounce_bottom_sheet_on),
                getString(R.string.bounce_bottom_sheet_time)
            )
            visioCharge.setHighlightedText(
                applicationContext,
                getString(R.string.bounce_bottom_sheet_taken),
                getString(R.string.bounce_bottom_sheet_price)
            )
        }
        with(binding) {
            listTab.isSelected = true
            cardTab.isSelected = false
            cardTab.setDrawable(R.drawable.selector_tab_card_icon)
            // The counts stay empty until the view model publishes a first value.
            cardTab.setCardNumber("")
            listTab.setListNumber("")
            listTab.setOnClickListener {
                // Tapping the tab that is already selected does nothing, so no extra transactions
                // are committed.
                if (!it.isSelected) {
                    it.isSelected = true
                    cardTab.isSelected = false
                    setFragmentVisibility(false, "map_tag")
                    setFragmentVisibility(true, "list_tag")
                }
            }

            cardTab.setOnClickListener {
                if (!it.isSelected) {
                    it.isSelected = true
                    listTab.isSelected = false
                    setFragmentVisibility(false, "list_tag")
                    setFragmentVisibility(true, "map_tag")
                }
            }
            exitButton.setOnClickListener {
                showEditBottomSheet()
            }
            refineButton.setOnClickListener {
                openTeleconsultation(this@ValvaTixActivity)
            }
            // Only the last listener set on a view is kept, so this one is replaced by the one set
            // after searchLayout.
            sortButton.setOnClickListener {
                finishOrShowFallback(this@ValvaTixActivity)
            }
        }

        binding.searchLayout.setOnClickListener {
            loadResults(1)
        }

        // Replaces the sort button listener set above
        binding.sortButton.setOnClickListener {
            loadResults(0)
        }

        viewModel.uiState.observe(this) { count ->
            binding.listTab.setListNumber(count.toString())
            binding.cardTab.setCardNumber(count.toString())
        }
        // Every emission reloads with the same first argument and the current filter; the emitted
        // value itself is not read here.
        viewModel.events.observe(this) {
            loadResults(1)
        }
        refreshSearchHeader()
    }

    fun setFragmentVisibility(visible: Boolean, tag: String) {
        // An unknown tag is ignored.
        supportFragmentManager.findFragmentByTag(tag)?.let { fragment ->
            val transaction = supportFragmentManager.beginTransaction()

            if (visible) {
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }

            transaction.commit()
        }
    }

    override fun reloadResults() {
        // Hands events its own current value, so the observer below runs loadResults(1) again with
        // the filter already in place.
        viewModel.events.k(viewModel.events.value)
    }

    fun openTeleconsultation(activity: ValvaTixActivity) {

        activity.analyticsWrapper.logEvent(
            "Proposition_teleconsultation",
            "parcours_soin_de_ville",
            "parcours_soins_de_ville::consultation::fiche_medecin::${activity.intent.getStringExtra("speciality_name")}",
            "outil_parcours_soin_de_ville",
            "Teleconsulter",
            "Proposition_teleconsultation_liste_medecin"
        )
        // This is the content in case the patient is directed for teleconsultation
        val applicationContext = activity.applicationContext
        Intent(applicationContext, HomeActivity::class.java).apply {
            putExtra("trigger_visio", true)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(this)
            // Started first so HomeActivity is already launched when this screen and the
            // activities under it in the task are finished.
            activity.finishAffinity()
        }
    }

    fun showEditBottomSheet() {
        // The tag check stops repeated taps from stacking several sheets.
        if (supportFragmentManager.findFragmentByTag("EditBottomSheet") == null) {
            // Both extras are required; a missing one throws here.
            val specialityName = intent.getStringExtra("speciality_name")!!
            val addressLabel = intent.getStringExtra("address_label")!!
            EditBottomSheet.newInstance(specialityName, addressLabel).apply {
                editor = this@ValvaTixActivity
            }.show(supportFragmentManager, "EditBottomSheet")
        }
    }

    fun finishOrShowFallback(activity: ValvaTixActivity) {
        val specialityKey = activity.intent.getStringExtra("speciality_key")

        val isListOfProEmpty = activity.viewModel.professionals.isEmpty()
        // The fallback dialog needs all three: a non-empty list, at least one professional with
        // the intent's speciality key (a null professionalList counts as none) and teleconsult
        // eligibility. Otherwise the screen just closes.
        val shouldShowFallback = !isListOfProEmpty &&
            activity.viewModel.professionalList?.any { it.specialityKey == specialityKey } == true &&
            activity.viewModel.userEncryptedTokenRepository.isTeleconsultEligible()

        if (shouldShowFallback) {
            TeleconsultationDialog()
                .show(activity.supportFragmentManager, "")

            // Eligibility is cached only after the dialog has been shown.
            activity.viewModel.userEncryptedTokenRepository.cacheTeleconsultEligibility()
        } else {
            activity.finish()
        }
    }

    fun loadResults(i: Int) {
        // Without a speciality key nothing is loaded.
        intent.getStringExtra("speciality_key")?.let {
            // With no filter emitted yet, the defaults of a fresh SearchFilter are used.
            val state = viewModel.events.value ?: SearchFilter()
            viewModel.loadProfessionals(
                i,
                intent.getStringExtra("speciality_key") ?: "",
                intent.getBooleanExtra("point_vision_key", false),
                intent.getStringExtra("latitude_key"),
                intent.getStringExtra("longitude_key"),
                state.sortBy,
                state.searchTerm,
                state.teleconsultFilter,
                state.officeFilter,
                state.diseaseTreatmentFilter,
                state.accidentFilter,
                state.iafFilter,
            )
        }
    }

    fun addFragmentOnce(fragment: BaseFragment, tag: String) {
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragmentContainer, fragment, tag)
            transaction.commit()
        }
    }

    fun refreshSearchHeader() {
        binding.searchText.text =
            getString(
                R.string.search_field_label,
                intent.getStringExtra("speciality_name"),
                intent.getStringExtra("address_label")
            )
        // Only the first matching fragment is called; if none is attached, nothing happens.
        supportFragmentManager.fragments.firstOrNull { it is j_2 }
            ?.let { it as? j_2 }?.let { fragment ->
                fragment.y()
            }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Must come before any intent read below, since refreshSearchHeader and later loads read
        // extras from getIntent(), which would otherwise still hold the first search.
        setIntent(intent)
        // Resets paging and status flags and clears the cached professionals so results from the
        // previous search are not mixed into the new one.
        with(viewModel) {
            isEmptyResult.value = false
            isLoading.value = true
            isError.value = false
            isBounceVisible.value = false
            isLastPage = false
            isPageLoading = false
            totalResults = Int.MAX_VALUE
            professionals.clear()
            events.j(SearchFilter())
        }
        refreshSearchHeader()
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreen(113)
    }

    override fun forward() {
        val i = AppointmentActivity.newIntent(
            this,
            latitudeKey = intent.getStringExtra("latitude_key"),
            longitudeKey = intent.getStringExtra("longitude_key"),
            addressLabelKey = intent.getStringExtra("address_label"),
            obriNiaKey = intent.getBooleanExtra("point_vision_key", false)
        )
        startActivity(i)
        // Finishing after the start keeps this screen off the back stack.
        finish()
    }

    override fun openFirstStep() {
        val i = AppointmentActivity.newIntent(
            this,
            specialityKey = intent.getStringExtra("speciality_key"),
            specialityValue = intent.getStringExtra("speciality_name"),
            obriNiaKey = intent.getBooleanExtra("point_vision_key", false)
        )
        startActivity(i)
        finish()
    }

    override fun closeScreen() {
        finish()
    }

}
