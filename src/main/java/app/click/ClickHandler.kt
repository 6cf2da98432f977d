/*
 * One View.OnClickListener class serves several screens: the integer type picks a branch, and
 * target and payload are cast to the types that branch expects. Every click runs between
 * ClickTracer.enter and ClickTracer.exit, with exit in a finally block so it still runs when a
 * branch throws. A type whose target or payload doesn't match that branch's casts fails with
 * ClassCastException only when the view is clicked.
 */
package app.click

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNomFragment
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroProFragment
import com.fendedex.espaceclient.app.home.compte.rib.edit.RibEditAdapter
import app.home.suivi.SuiviNotificationAdapter
import app.documents.ReimbursementStatus
import app.professional.map.ProfessionalMapFragment
import app.model.Professional
import app.psv.filter.FilterDialogFragment
import com.fendedex.espaceclient.app.utils.view.PiecesJointesItemView
import com.fendedex.espaceclient.app.visio.VisioEnterCodeFragment
import app.okhttp.ClickTracer
import app.analytics.wrapper.AnalyticsWrapper
import yf.CouvertureBottomSheetFragment
import databinding.FilterDialogFragmentBinding
import databinding.NumeroProBinding
import re.RibEditPageOneFragmentBinding
import binding.SpinnerListBinding
import binding.VisioEnterPhoneBinding

// Click listener whose action is selected by type via when
class ClickHandler(val type: Int, val target: Any, val payload: Any) :
    View.OnClickListener {

    override fun onClick(v: View) {
        ClickTracer.enter(v)
        try {
            when (type) {
                0 -> {
                    val fragment = target as DemandeSnrPraticienNomFragment
                    val binding = payload as SpinnerListBinding
                    // The fixed label "nouvelle saisie" is tracked before scheduling, so the event
                    // is sent even if schedulePendingAppointment then throws.
                    fragment.analyticsWrapper.trackEvent(
                        AnalyticsWrapper.InteractionEvent.ON_CLIC_PRATICIEN,
                        "nouvelle saisie"
                    )
                    // The field's current text is passed unchanged, with no minimum length, unlike
                    // the three-character rule applied to autocomplete queries.
                    fragment.viewModel.schedulePendingAppointment(
                        (binding.listView as AutoCompleteTextView).text.toString()
                    )
                }
                1 -> {
                    val fragment = target as DemandeSnrPraticienNumeroProFragment
                    val binding = payload as NumeroProBinding
                    DemandeSnrPraticienNumeroProFragment.onNextClicked(fragment, binding)
                }
                2 -> {
                    val fragment = target as CouvertureBottomSheetFragment
                    val label = payload as String
                    // In this branch the payload is a plain String used as the analytics label,
                    // not a binding.
                    fragment.analyticsWrapper.trackEvent(
                        AnalyticsWrapper.InteractionEvent.CLIC_VISUALISER_MA_CARTE_TP,
                        label
                    )
                    // documentType is always 0 in this branch, and idRcuBeneficiaire comes from
                    // the fragment's beneficiaryId.
                    fragment.findNavController().navigate(
                        R.id.carte_pdf_action,
                        bundleOf(
                            "documentType" to 0,
                            "idRcuBeneficiaire" to fragment.beneficiaryId
                        )
                    )
                }
                3 -> {
                    // Here target is the binding and payload the view holder, the reverse of
                    // branches 0 and 1.
                    val binding = target as RibEditPageOneFragmentBinding
                    val holder = payload as RibEditAdapter.NameViewHolder
                    RibEditAdapter.NameViewHolder.validateName(binding, holder)
                }
                4 -> {
                    val holder = target as SuiviNotificationAdapter.CardViewHolder
                    val item = payload as ReimbursementStatus.Reimbursement
                    holder.itemClickListener.onRemboursementClick(item)
                }
                5 -> {
                    // Target carries the clicked Professional and payload the map fragment that
                    // opens its detail sheet.
                    val item = target as Professional
                    val fragment = payload as ProfessionalMapFragment
                    ProfessionalMapFragment.openDetailSheet(item, fragment)
                }
                6 -> {
                    val fragment = target as FilterDialogFragment
                    val binding = payload as FilterDialogFragmentBinding
                    FilterDialogFragment.onThreeMonthsFilterClicked(fragment, binding)
                }
                7 -> {
                    val group = target as PiecesJointesItemView.AttributesType.Expandable
                    val view = payload as PiecesJointesItemView
                    // The model flag is toggled first and its new value then pushed to the view,
                    // keeping both in step; two clicks restore the original state.
                    group.isExpanded = !group.isExpanded
                    view.setExpanded(group.isExpanded)
                }
                else -> {
                    // Any type outside 0 to 7, negative values included, lands here, so an
                    // unexpected type surfaces as a ClassCastException on these casts.
                    val binding = target as VisioEnterPhoneBinding
                    val fragment = payload as VisioEnterCodeFragment
                    VisioEnterCodeFragment.handleConfirmClick(binding, fragment)
                }
            }
        } finally {
            ClickTracer.exit()
        }
    }
}
