/*
 * Shows the page for a rejected act. It inflates a fixed layout, then onViewCreated writes the
 * first rejection message into the reason text and sets the logo for the act's userUniverseSite.
 * The act is read lazily from the arguments, where the pager adapter stores it under
 * ARGUMENT_ITEM_KEY.
 */
package app.reimbursement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.documents.ActePrestation
import app.documents.Site
import base.BaseFragment
import com.fendedex.espaceclient.R

class RemboursementRejectedFragment : BaseFragment() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    private val acteItem: ActePrestation by lazy { arguments?.getSerializable(ARGUMENT_ITEM_KEY) as ActePrestation }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.remboursement_acte_soin_page_rejected_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rejets = acteItem.messagesRejet
        // A null or empty messagesRejet leaves the reason text as the layout defines it. Only the
        // first message is shown, so with two messages the second is dropped.
        if (!rejets.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.remboursementDetailsMalakoffRejetReason).text = rejets.first()
        }
        val logo = when (acteItem.userUniverseSite) {
            Site.MUTUELLE_SIANTE, Site.TOUT_MALAKOFF, Site.TOUT_MALAKOFF_PLEIADES -> R.drawable.ic_malakoff_logo_with_name
            Site.MUTUELLE_MOBILITE -> R.drawable.ic_mobilite_mutuelle_logo_white
            Site.IPSEC -> R.drawable.ic_ipsec_logo_white
        }
        view.findViewById<ImageView>(R.id.remboursementDetailsMalakoffUniverseRejetLogo).setImageResource(logo)
    }

}
