/*
 * A bottom sheet where the user narrows a list of professionals by maximum distance, by one of two
 * availability periods, and by several switch filters. Its state is kept in a
 * ProfessionalViewModel scoped to the activity, so earlier choices come back each time the sheet
 * opens and reach the results screen when it closes. The arguments bundle sets the distance
 * ceiling and whether three of the rows are shown. The validate handler sends a summary of the
 * active filters to analytics, passes the filters to saveFilters and dismisses the sheet. The view
 * binding is only usable between onCreateView and onDestroyView.
 */
package app.psv.filter

import app.analytics.wrapper.AnalyticsWrapper
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FilterDialogFragmentBinding
import app.ui.DimensionUtils
import extensions.setHighlightText
import androidx.core.content.res.ResourcesCompat
import javax.inject.Inject
import app.model.Period
import app.demande.arborescence.ClickListener
import app.compte2.ComptePageClickListener

@AndroidEntryPoint
class FilterDialogFragment : HiltBottomSheetFragment() {

    /**
     * Obtained with activityViewModels, so the same instance is shared with the activity and with
     * any other fragment that asks for it the same way.
     */
    internal val professionalViewModel: ProfessionalViewModel by activityViewModels()
    private var _binding: FilterDialogFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the sheet logs another screen view under
        // PAGE_ID.
        analyticsWrapper.logScreenView(PAGE_ID)
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged once per view creation, and credited to the previous page rather than to this
        // one.
        analyticsWrapper.logInteractionWithScreen(
            "interaction",
            PREVIOUS_PAGE_ID,
            "outil_parcours_soin_de_ville",
            "Affiner",
            "Resultat_medecin"
        )
        // Restores the two availability toggles from the view model: hasFetched drives the
        // three-month button and isFetching drives the one-month button.
        binding.longButton.isSelected = professionalViewModel.hasFetched
        binding.shortButton.isSelected = professionalViewModel.isFetching

        // A placeholder label using "0". It is overwritten at the end of this method once the seek
        // bar has its real progress.
        binding.distanceFarText.setHighlightText(
            requireContext(),
            getString(R.string.filter_distance_from_label, "0")
        )
        binding.patientDisable.apply {
            // A missing arguments bundle gives null, which falls to the else branch, so these rows
            // stay GONE unless "point_vision_key" is explicitly true.
            visibility = when (arguments?.getBoolean("point_vision_key", false)) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
        binding.remoteDisable.apply {
            visibility = when (arguments?.getBoolean("point_vision_key", false)) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
        binding.scheduleDisable.apply {
            visibility = when (arguments?.getBoolean("point_vision_key", false)) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

        binding.apply {
            shortButton.setOnClickListener(ComptePageClickListener(10, this@FilterDialogFragment, binding))
            longButton.setOnClickListener {
                val trackingLabel = longButton.text.toString()
                trackInteraction(trackingLabel, "Filtre_disponibilite")
                // Keeps the two availability buttons mutually exclusive. If one-month is selected
                // and long is tapped, one-month is cleared and long is selected; tapping long
                // again leaves both cleared.
                if (shortButton.isSelected) {
                    shortButton.isSelected = !shortButton.isSelected
                }
                longButton.isSelected = !longButton.isSelected
                // Both flags are written back on every tap so the view model always mirrors the
                // buttons.
                professionalViewModel.isFetching = shortButton.isSelected
                professionalViewModel.hasFetched = longButton.isSelected
                updateButtonMargins()
            }
            validateButton.setOnClickListener(ClickListener(7, this@FilterDialogFragment, binding))
            seekBar.setOnSeekIndicatorChangeListener(object : OnSeekIndicatorChangeListener {
                override fun onValueChanged(seekValue: Float) {}
            })
        }

        binding.withoutExceedingSwitch.setContent { NoExtraFeesContent(this)() }
        binding.patientSwitch.setContent { AcceptsNewPatientsContent(this)() }
        binding.remoteSwitch.setContent { TeleconsultationContent(this)() }
        binding.scheduleSwitch.setContent { OnlineAppointmentContent(this)() }
        binding.seekBar.apply {
            min = 0.0f
            // maxDistance is always a multiple of 10 for normal inputs. For example, 30 gives a
            // lowest reachable value of 5 with 6 steps and a size of 10, while 50 uses the else
            // branches: 10, 5 steps and 12.
            minimumValueReachable = when (maxDistance.toInt()) {
                10 -> 1.0f
                20, 30 -> 5.0f
                else -> 10.0f
            }
            max = maxDistance
            // A stored distance larger than the current ceiling is clamped. With minDistance 40
            // and a ceiling of 30, progress starts at 30.
            progress =
                if (professionalViewModel.minDistance <= maxDistance) professionalViewModel.minDistance else max.toInt()
            steps = when (maxDistance.toInt()) {
                10 -> 10
                20 -> 4
                30 -> 6
                40 -> 4
                else -> 5
            }
            size = when (steps) {
                6 -> 10
                10 -> 9
                else -> 12
            }
            // The !! throws if getFont returns null for the bundled font.
            typeFace = ResourcesCompat.getFont(context, R.font.poppins_regular)!!
            // setup() runs only after min, max, progress, steps, size and the typeface have all
            // been assigned above.
            setup()
            requestLayout()
            invalidate()

            setTickColor(R.color.dove_grey)
            seekListener = FilterSeekBarListener(this@FilterDialogFragment, binding.distance)

        }
        // Shows the distance label with the progress the seek bar actually settled on after setup.
        binding.distanceFarText.setHighlightText(
            requireContext(),
            getString(
                R.string.filter_distance_from_label,
                binding.seekBar.progress.toString()
            )
        )
    }

    /** La distance max par défaut est de 50 km. Si on veut la changer on peut la passer en argument. */
    private fun getMaxDistance(): Float {
        return arguments?.getFloat("distance_max_key", 50f)?.let { maxDistance ->
            when {
                maxDistance > 50f -> 50f
                // Caps the value at 50 and rounds anything else up to the next multiple of 10,
                // e.g. 23 becomes 30 and 60 becomes 50. A null arguments bundle or a bundle
                // without the key falls back to 50.
                maxDistance % 10 != 0f -> (maxDistance + (10 - (maxDistance % 10)))
                else -> maxDistance
            }
        } ?: 50f
    }

    /**
     * Lazy, so the arguments are read once, when onViewCreated first touches it, and the same
     * value is reused afterwards.
     */
    internal val maxDistance by lazy { getMaxDistance() }

    internal fun trackInteraction(label: String, libelleInteraction: String) {
        // Every interaction from this sheet is reported under PAGE_ID, with the caller supplying
        // the label and the interaction name.
        analyticsWrapper.logInteractionWithScreen("interaction", PAGE_ID, "outil_parcours_soin_de_ville", label, libelleInteraction)
    }

    // Unselected buttons are raised by 4dp, the selected one lies flat
    private fun updateButtonMargins() {
        ViewCompat.setElevation(binding.longButton, if (binding.longButton.isSelected) 0f else DimensionUtils.dpToPx(4).toFloat())
        ViewCompat.setElevation(binding.shortButton, if (binding.shortButton.isSelected) 0f else DimensionUtils.dpToPx(4).toFloat())
    }

    /**
     * Nulls the binding after the view is destroyed so the fragment no longer holds on to its
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * PAGE_ID is used for the screen view and for in-sheet interactions; PREVIOUS_PAGE_ID is
         * used only for the entry interaction.
         */
        const val PAGE_ID = 114
        const val PREVIOUS_PAGE_ID = 113

        /** The three-month availability button: toggles it, clears the one-month one and saves both. */
        @JvmStatic
        fun onThreeMonthsFilterClicked(fragment: FilterDialogFragment, binding: FilterDialogFragmentBinding) = with(fragment) {
            with(binding) {
                trackInteraction(longButton.text.toString(), "Filtre_disponibilite")
                // Same exclusion rule as in onMonthFilterClicked: selecting one period first
                // clears the other.
                if (shortButton.isSelected) {
                    shortButton.isSelected = !shortButton.isSelected
                }
                longButton.isSelected = !longButton.isSelected
                professionalViewModel.isFetching = shortButton.isSelected
                professionalViewModel.hasFetched = longButton.isSelected
                updateButtonMargins()
            }
        }

        /** The one-month availability button: toggles it, clears the three-month one and saves both. */
        @JvmStatic
        fun onMonthFilterClicked(fragment: FilterDialogFragment, binding: FilterDialogFragmentBinding) = with(fragment) {
            with(binding) {
                val trackingLabel = shortButton.text.toString()
                trackInteraction(trackingLabel, "Filtre_disponibilite")
                // The one-month button flips unconditionally; the three-month button is only ever
                // cleared here, never set.
                shortButton.isSelected = !shortButton.isSelected
                if (longButton.isSelected) {
                    longButton.isSelected = !longButton.isSelected
                }
                professionalViewModel.isFetching = shortButton.isSelected
                professionalViewModel.hasFetched = longButton.isSelected
                updateButtonMargins()
            }
        }

        /** Reports the chosen filters, saves them in the results' view model and closes the sheet. */
        @JvmStatic
        fun onValidateClicked(fragment: FilterDialogFragment, binding: FilterDialogFragmentBinding) = with(fragment) {
            with(binding) {
                // Builds one token per filter group, for example "Distance Dispo Priseencharge
                // Critere". Spaces become underscores before logging, giving
                // "Distance_Dispo_Priseencharge_Critere".
                val stringBuilder = StringBuilder()
                when {
                    // Distance is reported only when the seek bar's fromUser flag is set, not
                    // merely because progress differs from max.
                    binding.seekBar.fromUser -> stringBuilder.append("Distance ")
                }

                when {
                    // Both periods add the same "Dispo " token; the when stops at the first match,
                    // so it is appended at most once.
                    binding.shortButton.isSelected -> stringBuilder.append("Dispo ")

                    binding.longButton.isSelected -> stringBuilder.append("Dispo ")
                }
                when {
                    professionalViewModel.exceedingFilter.value -> stringBuilder.append("Priseencharge ")
                }
                when {
                    // A single "Critere" token covers any of these three flags being true.
                    professionalViewModel.isLoading.value == true
                            || professionalViewModel.farFilter.value == true
                            || professionalViewModel.onLineFilter.value == true -> stringBuilder.append("Critere")

                }

                trackInteraction(stringBuilder.toString().replace(" ", "_"), "Voir_les_medecins")
                professionalViewModel.saveFilters(
                    distanceMax = seekBar.takeIf {
                        // A distance at the ceiling is saved as null, meaning no distance limit.
                        // With max 50, progress 50 sends null and progress 20 sends "20".
                        it.progress < it.max
                    }?.progress?.toString(),
                    disponibility = when {
                        shortButton.isSelected -> Period.MONTH
                        longButton.isSelected -> Period.THREE_MONTHS
                        else -> null
                    },
                    exceeding = when {
                        // Each switch filter is sent as true when active and as null otherwise,
                        // never as false.
                        professionalViewModel.exceedingFilter.value -> true
                        else -> null
                    },
                    newPatient = when {
                        professionalViewModel.isLoading.value == true -> true
                        else -> null
                    },

                    remote = when {
                        professionalViewModel.farFilter.value == true -> true
                        else -> null
                    },
                    online = when {
                        professionalViewModel.onLineFilter.value == true -> true
                        else -> null
                    }
                )

                // Closes the sheet only after saveFilters has been called with the current
                // choices.
                dismiss()
            }
        }
    }
}
