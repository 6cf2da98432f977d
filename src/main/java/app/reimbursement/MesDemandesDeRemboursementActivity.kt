package app.reimbursement

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import app.documents.ReimbursementStatus
import base.CallListener
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel.HomeSuiviState

/**
 * The member's reimbursement requests, opened from a reimbursement's details when redirection is on.
 */
class MesDemandesDeRemboursementActivity : CallListener() {

    private val viewModel by viewModels<HomeSuiviViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.demandes_remboursement_list)
        title = getString(R.string.mes_demandes_de_remboursement_title)
        listDemandes(viewModel, window.decorView, R.string.suivi_devis_demand_label)
    }
}

/**
 * Lists in [view]'s list the member's refund requests that [shown] keeps, one line each (what the
 * tracking's request rows show: subject, care, status, request date), or [none] when there are
 * none. The tracking's requests list is read page by page: a full page of 10 asks for the next one,
 * as its scroll listener does.
 */
internal fun LifecycleOwner.listDemandes(
    viewModel: HomeSuiviViewModel,
    view: View,
    none: Int,
    shown: (ReimbursementStatus.ReimbursementRequest) -> Boolean = { true },
) {
    val list = view.findViewById<LinearLayout>(R.id.demandesList)
    var offset = 0
    var items = emptyList<ReimbursementStatus>()
    viewModel.uiState.observe(this) { state ->
        if (state is HomeSuiviState.Success) items = state.suiviItems.toList()
        if (state is HomeSuiviState.Success && state.itemSize == 10) {
            offset += 10
            viewModel.fetchDemandes(offset)
        } else if (state !is HomeSuiviState.Loading) {
            val lines = items.filterIsInstance<ReimbursementStatus.ReimbursementRequest>().filter(shown).map {
                listOf(it.objet, it.typeSoin, it.status.label, it.probableReimbursementDate).joinToString(" · ")
            }
            list.removeViews(1, list.childCount - 1)
            lines.ifEmpty { listOf(list.context.getString(none)) }.forEach { list.addView(TextView(list.context).apply { text = it }) }
        }
    }
    viewModel.fetchDemandes(0)
}
