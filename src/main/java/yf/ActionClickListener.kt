/*
 * Dispatches a view click to one of four handlers chosen by the integer kind, casting the untyped
 * target and payload to the types that branch expects. Kinds 0, 1 and 2 each have their own
 * branch, and every other value falls into the focusable-field branch. Every branch wraps its work
 * between ClickTracer.onClickEnter and onClickExit, so one listener class serves several screens
 * while the tracing stays the same.
 */
package yf

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import app.account.UiAccount
import com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureFragment
import app.documents.ReimbursementStatus.ReimbursementRequest
import com.fendedex.espaceclient.app.home.compte.informations.CompteInformationsFragment
import app.home.suivi.SuiviNotificationAdapter
import com.fendedex.espaceclient.app.psv.appointment.professional.setupFocusableField
import binding.DashboardBinding
import binding.FocusableFieldBinding
import app.okhttp.ClickTracer

class ActionClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {

    /**
     * The casts run before onClickEnter, so a mismatched target or payload throws
     * ClassCastException before the tracer is entered; once it is entered, finally makes sure
     * onClickExit runs even if the handler throws.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as CompteCouvertureFragment
                val binding = payload as DashboardBinding
                ClickTracer.onClickEnter(v)
                try {
                    CompteCouvertureFragment.handleDashboardClick(fragment, binding)
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            1 -> {
                val fragment = target as CompteInformationsFragment
                val uiCompte = payload as UiAccount
                ClickTracer.onClickEnter(v)
                try {
                    val userMail = uiCompte.userMail
                    // The current mail goes to the edit-mail destination under the "defaultValue"
                    // key; a null userMail is stored as a null string argument.
                    fragment.findNavController().navigate(
                        R.id.editMailAction,
                        Bundle().apply {
                            putString("defaultValue", userMail)
                        }
                    )
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            2 -> {
                val holder = target as SuiviNotificationAdapter.CardViewHolder
                val reimbursementRequest = payload as ReimbursementRequest
                ClickTracer.onClickEnter(v)
                try {
                    val reference = reimbursementRequest.reference
                    // The request id is passed in the typeDemande slot of onDemandeClick, and the
                    // status is passed as its label rather than as the status object.
                    val typeDemande = reimbursementRequest.id
                    val label = reimbursementRequest.status.label
                    val typeSoin = reimbursementRequest.typeSoin
                    holder.itemClickListener.onDemandeClick(
                        reference,
                        typeDemande,
                        label,
                        typeSoin
                    )
                } finally {
                    ClickTracer.onClickExit()
                }
            }

            else -> {
                val binding = target as FocusableFieldBinding
                val context = payload as Context
                ClickTracer.onClickEnter(v)
                try {
                    binding.setupFocusableField(context)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }
}
