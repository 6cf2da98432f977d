/*
 * Shows the results of a search for professionals as a list fragment and a map fragment that share
 * one container, with two tabs that switch between them. The search itself arrives as intent
 * extras (speciality key and name, address label, latitude, longitude and the point vision flag).
 * loadResults combines these extras with the current FilterRequest held in viewModel.events and
 * asks ProfessionalViewModel to load one page. The activity observes uiState to show the total
 * count on both tabs and to pass each state to ListStateHandler, and it observes events through
 * ResultResetHandler. onNewIntent replaces the search and resets the view model's paging, cache
 * and filter. The back button and the teleconsultation actions either leave this screen or open
 * other ones.
 */
package com.fendedex.espaceclient.app.psv.appointment.result

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import app.analytics.wrapper.AnalyticsWrapper
import base.BaseActivity
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.psv.appointment.AppointmentActivity
import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalState
import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel
import databinding.ProfessionalResultActivityBinding
import edit.EditBottomSheet
import edit.SearchEditor
import extensions.setHighlightedText
import app.professional.map.ProfessionalMapFragment
import professional.ProfessionalListFragment
import professional.FilterRequest
import app.ui.listeners.BounceBottomSheet
import evrolia.ListStateHandler
import evrolia.ResultActionClickListener
import evrolia.ResultResetHandler
import app.listeners.ClickDispatcher2
import androidx.activity.addCallback

class ValvaTixActivity : BaseActivity(), SearchEditor {

    lateinit var binding: ProfessionalResultActivityBinding

    val viewModel: ProfessionalViewModel by viewModels()

    /**
     * This property is never assigned in this class, but onResume and openTeleconsultation read
     * it, so it must be set before onResume runs or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProfessionalResultActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The tag check matters after the activity is recreated, because the fragment manager
        // restores both fragments and adding them again would create duplicates in
        // fragmentContainer.
        addFragmentOnce(ProfessionalMapFragment(), "map_tag")
        addFragmentOnce(ProfessionalListFragment(), "list_tag")

        with(binding.bounceContent) {

            val applicationContext = applicationContext

            resultTextTitle.text = getString(R.string.bounce_bottom_sheet_not_found)
            visioCard.setOnClickListener {
                // Page 0 makes loadResults clear the cached professionals first, so this card
                // starts a fresh result list.
                loadResults(0)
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
        // The list tab starts out selected, and both counters stay blank until the first Ready
        // state fills them in.
        with(binding) {
            listTab.isSelected = true
            cardTab.isSelected = false
            cardTab.setDrawable(R.drawable.selector_tab_card_icon)
            cardTab.cardNumber = ""
            listTab.listNumber = ""
            listTab.setOnClickListener {
                // Because of this guard, tapping a tab that is already selected does nothing, so
                // no hide or show transaction is committed.
                if (!listTab.isSelected) {
                    listTab.isSelected = true
                    cardTab.isSelected = false
                    setFragmentVisibility(false, "map_tag")
                    setFragmentVisibility(true, "list_tag")
                }
            }

            cardTab.setOnClickListener {
                if (!cardTab.isSelected) {
                    cardTab.isSelected = true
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
            sortButton.setOnClickListener {
                finishOrShowFallback(this@ValvaTixActivity)
            }
        }

        binding.searchLayout.setOnClickListener {
            loadResults(0)
        }
        // These two listeners come from shared helper classes, which receive this activity and a
        // fixed integer.
        findViewById<android.view.View>(R.id.resultSortButton).setOnClickListener(ResultActionClickListener(this, 0))
        findViewById<android.view.View>(R.id.resultFilterButton).setOnClickListener(ClickDispatcher2(26, this))
        // Back takes the same path as the sort button's first listener: it shows the bounce sheet
        // when the fallback conditions hold and finishes the activity otherwise.
        onBackPressedDispatcher.addCallback(this) { finishOrShowFallback(this@ValvaTixActivity) }

        // Replaces the sort button listener set above
        binding.sortButton.setOnClickListener {
            loadResults(0)
        }

        // Only a Ready state updates the counters, and every other state returns early so the last
        // numbers stay shown. For example, totalElement 12 sets both tabs to "12".
        viewModel.uiState.observe(this) { state ->
            val count = (state as? ProfessionalState.Ready)?.totalElement ?: return@observe
            binding.listTab.listNumber = count.toString()
            binding.cardTab.cardNumber = count.toString()
        }
        // This is a second observer on the same LiveData, so each emitted state reaches both this
        // handler and the counter lambda above.
        viewModel.uiState.observe(this, ListStateHandler(this))
        viewModel.events.observe(this) {
            ResultResetHandler(this).invoke(it)
        }
        refreshSearchHeader()
    }

    fun setFragmentVisibility(visible: Boolean, tag: String) {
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
        // Setting events to the value it already holds makes LiveData dispatch that value again,
        // so ResultResetHandler runs again with the unchanged FilterRequest.
        viewModel.events.value = viewModel.events.value
    }

    fun openTeleconsultation(activity: ValvaTixActivity) {

        // When the speciality_name extra is missing, Kotlin's string template writes "null" into
        // the third label.
        activity.analyticsWrapper.logInteraction(
            "Proposition_teleconsultation",
            "parcours_soin_de_ville",
            "parcours_soins_de_ville::consultation::fiche_medecin::${activity.intent.getStringExtra("speciality_name")}",
            "outil_parcours_soin_de_ville",
            "Teleconsulter",
            "Proposition_teleconsultation_liste_medecin"
        )
        // This is the content in case the patient is directed for teleconsultation
        val applicationContext = activity.applicationContext
        // FLAG_ACTIVITY_SINGLE_TOP lets an existing HomeActivity on top receive this intent
        // through onNewIntent. finishAffinity then closes this activity and the ones below it that
        // share its affinity.
        Intent(applicationContext, HomeActivity::class.java).apply {
            putExtra("trigger_visio", true)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(this)
            activity.finishAffinity()
        }
    }

    fun showEditBottomSheet() {
        // Checking the tag stops repeated taps from stacking several edit sheets.
        if (supportFragmentManager.findFragmentByTag("EditBottomSheet") == null) {
            // Both extras are required here, and the !! operator throws NullPointerException if
            // either one is missing.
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
        // The fallback needs three things at once: at least one loaded professional, an entry in
        // professionalList whose key equals the current speciality_key, and teleconsultation
        // eligibility. If any of these fails, the activity simply finishes.
        val shouldShowFallback = !isListOfProEmpty &&
            activity.viewModel.professionalList?.any { it.key == specialityKey } == true &&
            activity.viewModel.userEncryptedTokenRepository.isTeleconsultEligible()

        if (shouldShowFallback) {
            BounceBottomSheet()
                .show(activity.supportFragmentManager, "")

            // The cache call runs only after the sheet is shown, so a plain finish never records
            // anything.
            activity.viewModel.userEncryptedTokenRepository.cacheTeleconsultEligibility()
        } else {
            activity.finish()
        }
    }

    /**
     * i is the page index. Nothing loads at all unless the speciality_key extra is present. Page 0
     * empties the professionals cache, and any other page leaves it as it is.
     */
    fun loadResults(i: Int) {
        intent.getStringExtra("speciality_key")?.let {
            // The first page starts a new list.
            if (i == 0) viewModel.professionals.clear()
            // If no filter has been emitted yet, a default FilterRequest supplies the sort and
            // filter values.
            val state = viewModel.events.value ?: FilterRequest()
            viewModel.loadProfessionals(
                i,
                intent.getStringExtra("speciality_key") ?: "",
                intent.getBooleanExtra("point_vision_key", false),
                intent.getStringExtra("latitude_key"),
                intent.getStringExtra("longitude_key"),
                state.sortType,
                state.distanceMax,
                state.disponibility,
                state.exceeding,
                state.newPatient,
                state.remote,
                state.online,
            )
        }
    }

    fun addFragmentOnce(fragment: Fragment, tag: String) {
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragmentContainer, fragment, tag)
            transaction.commit()
        }
    }

    /**
     * The label is formatted from the current intent, which is why onNewIntent calls this after
     * setIntent.
     */
    fun refreshSearchHeader() {
        binding.searchText.text =
            getString(
                R.string.search_field_label,
                intent.getStringExtra("speciality_name"),
                intent.getStringExtra("address_label")
            )
        // Only the first DialogFragment found is dismissed, for example an open EditBottomSheet
        // once a new search has arrived.
        supportFragmentManager.fragments.firstOrNull { it is DialogFragment }
            ?.let { it as? DialogFragment }?.let { fragment ->
                fragment.dismiss()
            }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, the getIntent calls made later would still read the previous search's
        // extras.
        setIntent(intent)
        // Resets the state (paging comes again with the first page) and clears the cached professionals so results from the
        // previous search are not mixed into the new one.
        with(viewModel) {
            uiState.value = ProfessionalState.Idle
            professionals.clear()
            events.value = FilterRequest()
        }
        refreshSearchHeader()
    }

    override fun onResume() {
        super.onResume()
        analyticsWrapper.logScreenView(113)
    }

    /**
     * This passes the location and point vision flag but no speciality. finish keeps this results
     * screen off the back stack.
     */
    override fun forward() {
        val i = AppointmentActivity.newIntent(
            this,
            latitude = intent.getStringExtra("latitude_key"),
            longitude = intent.getStringExtra("longitude_key"),
            addressLabel = intent.getStringExtra("address_label"),
            obriNia = intent.getBooleanExtra("point_vision_key", false)
        )
        startActivity(i)
        finish()
    }

    override fun openFirstStep() {
        // This is the opposite of forward: it passes the speciality and point vision flag but no
        // location.
        val i = AppointmentActivity.newIntent(
            this,
            specialityKey = intent.getStringExtra("speciality_key"),
            specialityName = intent.getStringExtra("speciality_name"),
            obriNia = intent.getBooleanExtra("point_vision_key", false)
        )
        startActivity(i)
        finish()
    }

    override fun closeScreen() {
        finish()
    }

}
