package app.professional

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.wrapper.AnalyticsWrapper
import app.model.Professional
import binding.BackButtonScreenBinding
import binding.ProfessionalDetailBinding
import binding.ProfileHeaderBinding
import binding.RemboursementItemBinding
import binding.ReservationDetailsBinding
import binding.SpinnerListBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.psv.appointment.detail.ProfessionalDetailViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A professional's detail sheet: opening hours, prices, legal info, call the practice or open the
 * online-booking link. Opened from the result list and map (arguments `*_key`) and from the
 * address step of the search.
 */
class ProfessionalDetailFragment : HiltActivityFragment() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    val viewModel: ProfessionalDetailViewModel by viewModels()

    /** Set between onCreateView and onDestroyView; the renderer reads it with !!. */
    var binding: ProfessionalDetailBinding? = null

    val calendarAdapter = CalendarAdapter()
    val openingAdapter = OpeningsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = ProfessionalDetailBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val renderer = ProfessionalStateRenderer(this)
        viewModel.state.observe(viewLifecycleOwner, Observer { renderer(it) })
        updateSection(force = true, useAnimation = false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Loads the professional unless a state is already there; force reloads it anyway. */
    fun updateSection(force: Boolean, useAnimation: Boolean) {
        if (!force && viewModel.state.value is DetailUiState.Ready) return
        val args = requireArguments()
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                fetchProfessional(
                    viewModel,
                    args.getString(ID_PS_KEY).orEmpty(),
                    args.getString(ID_ADDRESS_KEY).orEmpty(),
                    args.getString(LATITUDE_KEY).orEmpty(),
                    args.getString(LONGITUDE_KEY).orEmpty(),
                    args.getString(SOURCE_KEY).orEmpty()
                )
            }.onFailure { if (it !is CancellationException) dismissAllowingStateLoss() }
        }
    }

    /** The sector information: sector 1 (false) or the sector 2 fees (true). */
    fun updateView(sector2: Boolean) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(if (sector2) R.string.no_fees_label else R.string.psv_info_label))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** The sector 2 fees information, from the estimate's info icon. */
    fun setLoading(sector2: Boolean) = updateView(sector2)

    fun setFormattedAmount(view: TextView, format: Int, amount: String) {
        view.text = getString(format, amount)
    }

    fun setEstimationValue(view: TextView, remnant: String) {
        view.text = getString(R.string.estimation_value, remnant)
    }

    /** Opens the dialer on the practice's number; nothing without a number. */
    fun dialPhone(phone: String?) {
        if (phone.isNullOrEmpty()) return
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (e: ActivityNotFoundException) {
            // No dialer on the device: the number stays undialled.
        }
    }

    companion object {
        const val INITIAL_STATE = 0
        const val ID_PS_KEY = "idPs_key"
        const val ID_ADDRESS_KEY = "idAddress_key"
        const val LATITUDE_KEY = "latitude_key"
        const val LONGITUDE_KEY = "longitude_key"
        const val SOURCE_KEY = "sourceDonnees_key"

        fun create(
            idPs: String,
            idAddress: String?,
            latitude: String?,
            longitude: String?,
            sourceDonnees: String?
        ) = ProfessionalDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ID_PS_KEY, idPs)
                putString(ID_ADDRESS_KEY, idAddress)
                putString(LATITUDE_KEY, latitude)
                putString(LONGITUDE_KEY, longitude)
                putString(SOURCE_KEY, sourceDonnees)
            }
        }

        /** Calls the practice and reports the phone hand-off. */
        @JvmStatic
        fun onCallClicked(fragment: ProfessionalDetailFragment, professional: Professional, shown: Professional) {
            fragment.report("phone", shown)
            fragment.dialPhone(professional.address?.telephone)
        }

        /** Opens the online-booking link and reports the platform hand-off. */
        @JvmStatic
        fun openBookingLink(fragment: ProfessionalDetailFragment, professional: Professional, shown: Professional) {
            val link = professional.address?.linkRdv ?: return
            fragment.report(professional.platform?.lowercase().orEmpty(), shown)
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: ActivityNotFoundException) {
                // No browser on the device: the link stays unopened.
            }
        }

        private fun ProfessionalDetailFragment.report(source: String, professional: Professional) {
            lifecycleScope.launch {
                runCatching { viewModel.sendAction(source, professional.specialityKey.orEmpty()) }
            }
        }

        /** Shows or hides the dates beyond the first two; the button turns with it. */
        @JvmStatic
        fun toggleCalendarList(calendar: ReservationDetailsBinding) {
            val list = calendar.sixthText as RecyclerView
            list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            (calendar.extraView as ImageButton).rotation = if (list.visibility == View.VISIBLE) 180f else 0f
        }

        /** Unfolds the accessibility lines, or folds them back to one line each. */
        @JvmStatic
        fun toggleAccessibilityContent(accessibility: ProfileHeaderBinding) {
            val list = accessibility.avatarImage as ViewGroup
            val showMore = accessibility.nameText as TextView
            val expand = showMore.text == showMore.context.getString(R.string.see_more)
            for (i in 0 until list.childCount) {
                (list.getChildAt(i) as TextView).maxLines = if (expand) Int.MAX_VALUE else 1
            }
            showMore.setText(if (expand) R.string.see_less else R.string.see_more)
        }

        /** Shows or hides the legal notice's text. */
        @JvmStatic
        fun toggleLegalSection(legal: BackButtonScreenBinding) {
            val content = legal.inputLayout
            content.visibility = if (content.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            legal.inputField.rotation = if (content.visibility == View.VISIBLE) 180f else 0f
        }

        /** Shows or hides the fee information when there is no average price. */
        @JvmStatic
        fun onMessageItemClick(detail: RemboursementItemBinding) {
            val info = detail.infoText
            info.visibility = if (info.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            detail.moreButton.rotation = if (info.visibility == View.VISIBLE) 180f else 0f
        }

        /** Shows or hides the opening hours; the expand button turns with them. */
        @JvmStatic
        fun onSpinnerListClicked(opening: SpinnerListBinding) {
            val list = opening.spinner as RecyclerView
            list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            (opening.listView as ImageButton).rotation = if (list.visibility == View.VISIBLE) 180f else 0f
        }
    }
}
