/*
 * Renders a professional's detail screen from a DetailUiState by filling the fragment's view
 * binding section by section. The renderer is a plain function object, so it can be passed to any
 * observer that takes a DetailUiState. Each call first switches between the loading animation and
 * the content. Only a Ready state goes on to fill the header, action button, fee estimate,
 * availability dates, characteristics, expertises, contact details, opening hours, accessibility
 * and legal sections. These sections read from the response's address, call back into the fragment
 * for its adapters, strings and formatting helpers, and pass the fragment or a sub-binding to
 * click listeners.
 */
package app.professional

import android.graphics.Paint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.chip.ChipGroup
import com.fendedex.espaceclient.R
import app.demande.arborescence.ClickListener
import app.devis.hilt.DispatchingClickListener
import formatting.formatDate
import app.extensions.setHtmlText
import app.extensions.setTextOrHide
import app.listeners.ClickDispatcher2
import app.obrinia.ClickDispatcher
import app.clicks.ClickDispatcher as AccessibilityClickDispatcher
import app.ui.listeners.ClickHandler
import app.ui.DimensionUtils.dpToPx
import extensions.getBranding
import extensions.getDisplayName
import extensions.loadAvatar
import java.text.DecimalFormat

class ProfessionalStateRenderer(
    private val fragment: ProfessionalDetailFragment
) : Function1<DetailUiState, Unit> {

    /**
     * Loading shows only the progress animation, while any other state hides the animation and
     * shows the scroll view and floating button; only Ready continues past the early return.
     */
    override fun invoke(state: DetailUiState) {
        // The binding must be non-null when a state arrives, or the !! throws a
        // NullPointerException.
        val binding = fragment.binding!!
        val progressView = binding.progressView.animationView as LottieAnimationView
        val isLoading = state == DetailUiState.Loading
        progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.scrollView.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.floatingButton.visibility = if (isLoading) View.GONE else View.VISIBLE
        if (state !is DetailUiState.Ready) return
        val professional = state.response
        val analyticsWrapper = fragment.analyticsWrapper
        val speciality = professional.speciality
        // A null speciality is logged as an empty suffix, so a screen view is still recorded.
        analyticsWrapper.logScreenViewWithSuffix(115, speciality ?: "")
        val professionalInfo = binding.viewProfessionalInfo
        professional.loadAvatar(professionalInfo.avatarImage as AppCompatImageView)
        (professionalInfo.nameText as TextView).setText(professional.getDisplayName(fragment.context))
        (professionalInfo.specialityText as TextView).setText(professional.speciality)
        // The logo is shown only when both the branding and its logoRes are non-null; otherwise
        // the logo view keeps the visibility set in its layout.
        val branding = professional.getBranding()
        if (branding != null) {
            val logo = branding.logoRes
            if (logo != null) {
                val logoImage = professionalInfo.logoImage as ImageView
                logoImage.visibility = View.VISIBLE
                logoImage.setImageResource(logo)
            }
        }
        val location = professional.address
        val linkRdv = location?.linkRdv
        val actionButton = binding.floatingButton
        // An empty or missing appointment link, or a missing address, turns the floating button
        // into a call button with a phone icon; only this branch sets an icon.
        if (!linkRdv.isNullOrEmpty()) {
            actionButton.setText(fragment.getString(R.string.schedule_appointment))
            actionButton.setOnClickListener(ConfirmClickListener(fragment, professional, professional))
        } else {
            actionButton.setText(fragment.getString(R.string.call_label))
            actionButton.setIconResource(R.drawable.ic_small_phone)
            actionButton.setOnClickListener(CancelClickListener(fragment, professional, professional))
        }
        val sector = location?.sector
        val context = fragment.requireContext()
        // The sector text is matched exactly: "SECTEUR_1" or "SECTEUR_2" give a label parsed as
        // HTML, and any other value, null included, gives a plain no-info string.
        val htmlString: CharSequence = when (sector) {
            "SECTEUR_1" -> HtmlCompat.fromHtml(
                context.getString(R.string.without_exceeding_label),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            "SECTEUR_2" -> HtmlCompat.fromHtml(
                context.getString(R.string.with_exceeding_label),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            else -> context.getString(R.string.no_info_label)
        }
        binding.sectorText.setText(htmlString)
        // Only "SECTEUR_1" uses the first estimate layout; "SECTEUR_2", unknown sectors and a null
        // sector all fall through to the fee-detail layout.
        if (sector == "SECTEUR_1") {
            val sector1 = binding.viewPsvEstimation.sector1Content
            val sector1Content = sector1.sector1Content as ConstraintLayout
            sector1Content.visibility = View.VISIBLE
            sector1.subtitleView.setText(fragment.getString(R.string.psv_info_label))
            // In the first-sector layout the estimate is always formatted with the fixed value
            // "0".
            sector1.actionButton.setText(fragment.getString(R.string.estimation_value, "0"))
            (sector1.iconView as ImageView).setOnClickListener(ClickDispatcher(1, fragment))
        } else {
            val sector2 = binding.viewPsvEstimation.sector2Content
            val sector2Content = sector2.sector2Content as ConstraintLayout
            sector2Content.visibility = View.VISIBLE
            val price = professional.price
            // With no price data at all, only the sector-2 label is shown, holding the no-fees
            // HTML text.
            if (price == null) {
                val labelView = sector2.labelView
                labelView.visibility = View.VISIBLE
                val context3 = fragment.requireContext()
                val string3 = fragment.getString(R.string.no_fees_label)
                setHtmlText(labelView, context3, string3)
            } else {
                val detail = sector2.detailView
                val constraintLayout = detail.sector2FeesContent
                constraintLayout.visibility = View.VISIBLE
                detail.estimationText.setText(fragment.getString(R.string.estimation_label))
                detail.infoImage.setOnClickListener(OnClickDispatcher(fragment, 1))
                val averagePrice = price.averagePrice
                // The value text is shown only when an average price exists; its remnant fills the
                // estimate and its value fills the usual-fees line.
                detail.valueText.visibility = if (averagePrice != null) View.VISIBLE else View.GONE
                detail.valueText.setText(fragment.getString(R.string.estimation_value, averagePrice?.remnant.toString()))
                detail.usualFeesText.setText(fragment.getString(R.string.usual_fees_label, averagePrice?.value.toString()))
                // Without an average price, the estimate row, its logo, label, info icon, value
                // and expandable layout are hidden, and the alternative layout shows the no-fees
                // text with its own more button.
                if (averagePrice == null) {
                    detail.estimationText.visibility = View.GONE
                    detail.logoImage.visibility = View.GONE
                    detail.labelText.visibility = View.GONE
                    detail.infoImage.visibility = View.GONE
                    detail.valueText.visibility = View.GONE
                    detail.moreContentLayout.visibility = View.GONE
                    detail.moreContentAverageLayout.visibility = View.VISIBLE
                    val textView2 = detail.infoText
                    val context2 = fragment.requireContext()
                    val string2 = fragment.getString(R.string.no_fees_label)
                    setHtmlText(textView2, context2, string2)
                    detail.moreButton.setOnClickListener(ClickDispatcher(2, detail))
                }
                val minPrice = price.minPrice
                val maxPrice = price.maxPrice
                val minGroup = detail.minGroup
                // Each min, average and max group is visible only when its bound exists; for
                // example, a price with only a minimum shows the min group and hides the other
                // two.
                minGroup.visibility = if (minPrice != null) View.VISIBLE else View.GONE
                val averageGroup = detail.averageGroup
                averageGroup.visibility = if (averagePrice != null) View.VISIBLE else View.GONE
                val maxGroup = detail.maxGroup
                maxGroup.visibility = if (maxPrice != null) View.VISIBLE else View.GONE
                // The three amount lines and the three remnant lines are filled through the
                // fragment's formatting helpers, one call per bound.
                fragment.setFormattedAmount(detail.minAmountText, R.string.minimum_amount, minPrice?.value.toString())
                fragment.setFormattedAmount(detail.averageAmountText, R.string.average_amount, averagePrice?.value.toString())
                fragment.setFormattedAmount(detail.maxAmountText, R.string.maximum_amount, maxPrice?.value.toString())
                fragment.setEstimationValue(detail.restMinText, minPrice?.remnant.toString())
                fragment.setEstimationValue(detail.restAverageText, averagePrice?.remnant.toString())
                fragment.setEstimationValue(detail.restMaxText, maxPrice?.remnant.toString())
                detail.moreContentLayout.setOnClickListener(DispatchingClickListener(9, detail))
            }
        }
        val dates = location?.disponibilities
        // The calendar is set up only for a non-empty list, so inside this block the group and
        // first date text are always visible.
        if (dates != null && dates.isNotEmpty()) {
            val calendar = binding.viewCalendar
            val group = calendar.fifthText as Group
            group.visibility = if (dates.isNotEmpty()) View.VISIBLE else View.GONE
            val viewCalendarContent = calendar.extra as ConstraintLayout
            viewCalendarContent.visibility = View.VISIBLE
            val calendarRecycler = calendar.sixthText as RecyclerView
            val calendarAdapter = fragment.calendarAdapter
            calendarRecycler.adapter = calendarAdapter
            // The grid has two columns, which is why the dates after the first two appear two to a
            // row.
            calendarRecycler.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
            val firstDateText = calendar.firstText
            firstDateText.visibility = if (dates.isNotEmpty()) View.VISIBLE else View.GONE
            val secondDateText = calendar.secondText
            // With a single date the second text is made INVISIBLE rather than GONE, so it keeps
            // its place in the layout.
            secondDateText.visibility = if (dates.size <= 1) View.INVISIBLE else View.VISIBLE
            val showMoreButton = calendar.extraView as ImageButton
            // The show-more button appears only when more than two dates exist, that is, when the
            // grid has at least one entry.
            showMoreButton.visibility = if (dates.size > 2) View.VISIBLE else View.GONE
            showMoreButton.setOnClickListener(ClickDispatcher2(25, calendar))
            if (dates.size == 1) {
                firstDateText.setText(fragment.requireContext().formatDate(dates[0]))
            } else if (dates.size > 1) {
                firstDateText.setText(fragment.requireContext().formatDate(dates[0]))
                secondDateText.setText(fragment.requireContext().formatDate(dates[1]))
                // Dates after the first two are shown in pairs, two to a row of the grid
                calendarAdapter.items = dates.toMutableList().subList(2, dates.size)
                // For example, five dates put dates[0] and dates[1] in the two texts and the three
                // remaining dates, from subList(2, 5), in the adapter; a single date leaves the
                // adapter's items unchanged.
                calendarAdapter.notifyDataSetChanged()
            }
        }
        val characteristics = location?.characteristics
        val characteristicContent = binding.viewCharacteristic.viewCharacteristicContent as LinearLayout
        // A non-null characteristics list shows the section even when empty; each entry becomes a
        // new TextView appended to the content layout.
        characteristicContent.visibility = if (characteristics != null) View.VISIBLE else View.GONE
        if (characteristics != null) {
            for (characteristic in characteristics) {
                val view = TextView(fragment.requireContext())
                view.setText(characteristic.label)
                view.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.poppins_regular)
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                view.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.big_stone_blue))
                // The drawable padding is in raw pixels, unlike the 14 dip text size.
                view.compoundDrawablePadding = 20
                // Active characteristics get a check icon and inactive ones a close icon, both on
                // the left side.
                view.setCompoundDrawablesWithIntrinsicBounds(
                    if (characteristic.active) R.drawable.ic_check_big_stone_blue else R.drawable.ic_close_blue,
                    0, 0, 0
                )
                (binding.viewCharacteristic.viewCharacteristicContent as LinearLayout).addView(view)
            }
        }
        val expertises = location?.expertises
        val viewExpertiseContent = binding.viewExpertise.viewExpertiseContent as ConstraintLayout
        // Expertises appear only when the list is non-empty, each as a TextView chip limited to
        // two lines and ended with an ellipsis.
        viewExpertiseContent.visibility = if (!expertises.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (expertises != null) {
            for (expertise in expertises) {
                val view = TextView(fragment.requireContext())
                view.setText(expertise)
                view.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.poppins_regular)
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                view.setBackgroundResource(R.drawable.bg_date_text)
                // The 8 and 2 dp padding values are converted to pixels because setPadding takes
                // pixels.
                view.setPadding(dpToPx(8), dpToPx(2), dpToPx(8), dpToPx(2))
                view.maxLines = 2
                view.ellipsize = TextUtils.TruncateAt.END
                view.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mine_shaft_black))
                (binding.viewExpertise.expertiseChips as ChipGroup).addView(view)
            }
        }
        val coordinate = binding.viewCoordinate
        val viewCoordinateContent = coordinate.viewCoordinateContent as ConstraintLayout
        // The coordinate section is shown when at least one of address, telephone or distance is
        // present; each line is then hidden or shown on its own.
        val hasCoordinates = location?.address != null || location?.telephone != null || location?.distance != null
        viewCoordinateContent.visibility = if (hasCoordinates) View.VISIBLE else View.GONE
        val geoLocIcon = coordinate.geoLocIcon as ImageView
        geoLocIcon.visibility = if (location?.address != null) View.VISIBLE else View.GONE
        setTextOrHide(coordinate.addressText, location?.address)
        val distance = location?.distance
        if (distance != null) {
            val distanceText = coordinate.distanceText as TextView
            // The "#.#" pattern keeps at most one decimal, and the comma a locale may use is
            // replaced with a dot; for example, 3.14 becomes "3,1" under a French locale and then
            // "3.1".
            val formattedDistance = DecimalFormat("#.#").format(distance).replace(",", ".")
            setTextOrHide(distanceText, fragment.getString(R.string.distance_detail_value, formattedDistance))
        }
        coordinate.contactIcon.visibility = if (location?.telephone != null) View.VISIBLE else View.GONE
        val contactText = coordinate.contactText as TextView
        setTextOrHide(contactText, location?.telephone)
        // The underline flag is ORed in so that the paint flags already on the text are kept.
        contactText.paintFlags = contactText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The listener gets the whole address object, and it is attached even when no telephone is
        // present.
        contactText.setOnClickListener(ClickListener(6, fragment, location))
        val openings = location?.openings
        // The opening-hours section is only made visible and bound when at least one opening
        // exists; otherwise it keeps its layout state.
        if (openings != null && openings.isNotEmpty()) {
            val opening = binding.viewOpening
            val viewOpeningContent = opening.actionButton as ConstraintLayout
            viewOpeningContent.visibility = View.VISIBLE
            val openingRecycler = opening.spinner as RecyclerView
            val openingAdapter = fragment.openingAdapter
            openingRecycler.adapter = openingAdapter
            // A vertical, non-reversed list lays out the openings one per row.
            openingRecycler.layoutManager =
                LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
            openingAdapter.openings = openings
            openingAdapter.notifyDataSetChanged()
            opening.listView.setOnClickListener(DispatchingClickListener(10, opening))
        }
        val accessibilities = location?.accessibilities
        val accessibility = binding.viewAccessibility
        val viewAccessibilityContent = accessibility.logoImage as ConstraintLayout
        // Accessibility items are shown only for a non-empty list; each becomes a single-line
        // TextView with a check icon, added to the item container.
        viewAccessibilityContent.visibility = if (!accessibilities.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (accessibilities != null) {
            for (item in accessibilities) {
                val view = TextView(fragment.requireContext())
                view.setText(item)
                view.typeface = ResourcesCompat.getFont(fragment.requireContext(), R.font.poppins_regular)
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f)
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_big_stone_blue, 0, 0, 0)
                view.compoundDrawablePadding = 20
                view.setLines(1)
                view.ellipsize = TextUtils.TruncateAt.END
                view.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.mine_shaft_black))
                (accessibility.nameText as TextView).setOnClickListener(AccessibilityClickDispatcher(25, accessibility))
                (accessibility.avatarImage as LinearLayout).addView(view)
            }
        }
        val legalNotices = location?.infoLegals
        val legal = binding.viewLegal
        val viewLegalContent = legal.confirmButton as ConstraintLayout
        viewLegalContent.visibility = if (!legalNotices.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Only the first legal notice is displayed; its label fills the title and its value fills
        // the text below it.
        if (legalNotices != null && legalNotices.isNotEmpty()) {
            legal.titleText.setText(legalNotices.first().labelInfo)
            (legal.inputLayout as TextView).setText(legalNotices.first().valeurInfo)
            legal.inputField.setOnClickListener(ClickHandler(28, legal))
        }
    }
}
