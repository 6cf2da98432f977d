/*
 * Shows each Beneficiaire as a ChoiceButtonView row in a RecyclerView and passes the tapped one to
 * onSelected. Rows are inflated from demande_choice_button. Binding sets the label and attaches a
 * ClickDispatcher of kind 0 that points back at this adapter. On click, that dispatcher reads the
 * adapter's beneficiaires, tracker and onSelected.
 */
package app.demande.beneficiary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendedex.espaceclient.R
import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.repository.pdd.AddressUiState
import com.fendedex.espaceclient.app.utils.view.ChoiceButtonView
import app.documents.Beneficiaire

internal class BeneficiaryAdapter(val beneficiaires: List<Beneficiaire>, val onSelected: (Beneficiaire) -> Unit, val tracker: AnalyticsWrapper) :
    RecyclerView.Adapter<BeneficiaryAdapter.BeneficiaryViewHolder>() {
    override fun onBindViewHolder(holder: BeneficiaryViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder always builds the holder from a
        // ChoiceButtonView.
        val choiceButtonView = holder.itemView as ChoiceButtonView
        // The principal insured gets its full name followed by " (Vous)", and every other
        // beneficiary shows the bare full name.
        choiceButtonView.setLabel(
            if (beneficiaires[position].isAssurePrincipal) AddressUiState.getFullName(
                beneficiaires[position]
            ) + " (Vous)"
            else AddressUiState.getFullName(
                beneficiaires[position]
            )
        )
        choiceButtonView.setOnClickListener(ClickDispatcher(position, 0, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.demande_choice_button, parent, false) as ChoiceButtonView
        return BeneficiaryViewHolder(view)
    }

    override fun getItemCount(): Int = beneficiaires.size

    class BeneficiaryViewHolder(view: ChoiceButtonView) : RecyclerView.ViewHolder(view)
}
