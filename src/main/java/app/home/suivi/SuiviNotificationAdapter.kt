/*
 * Shows a list of ReimbursementStatus items in a RecyclerView by mapping each subtype to an
 * integer view type, which then selects both the holder and the bind branch. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on these numbers: reimbursements 0, requests
 * 1, dates 2, estimates 4, and anything else 3. Types 0, 1 and 4 share the card layout. Card
 * branches fill texts and colours, rebuild beneficiary badges and the care icon, and send clicks
 * to the ItemClickListener. DiffCallback lets ListAdapter match items by key and redraw only when
 * equality changes.
 */
package app.home.suivi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.documents.Beneficiaire
import app.documents.ReimbursementStatus
import app.documents.ReimbursementStatus.Reimbursement
import app.documents.ReimbursementStatus.ReimbursementEstimate
import app.home.suivi.SuiviNotificationAdapter.CardViewHolder.Companion.addBeneficiaries
import binding.CardSuiviBinding
import binding.FragmentHostBinding
import binding.ShimmerBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.view.BeneficiaireBadge
import app.icons.IconMapper
import ui.parseFrenchDouble

class SuiviNotificationAdapter(listener: SuiviItemListener) :
    ListAdapter<ReimbursementStatus, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * The SuiviItemListener passed to the constructor is held as an ItemClickListener, and every
     * CardViewHolder receives it for click callbacks.
     */
    private val listener: ItemClickListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View types 0, 4 and 1 all inflate the same card layout; onBindViewHolder alone
            // decides which fields each one fills.
            CardViewHolder.VIEW_TYPE,
            4,
            1 -> CardViewHolder(
                CardSuiviBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listener
            )

            // Type 2 is a date header, and every other type, including 3, falls to the shimmer
            // placeholder below.
            2 -> DateViewHolder(
                FragmentHostBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> ShimmerViewHolder(
                ShimmerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Each branch casts the holder and the item to the pair that getItemViewType assigned for that
     * type; a mismatch between the three methods would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            CardViewHolder.VIEW_TYPE -> {
                val cardHolder = holder as CardViewHolder
                val remboursement = getItem(position) as Reimbursement
                val montant = remboursement.montant
                // A positive amount with destinataireType 1 is black, any other positive amount is
                // green, and zero or negative is red. For example, an amount parsing to 12.5 with
                // destinataireType 2 gives green.
                val colorToApply =
                    if (montant.parseFrenchDouble() > 0 && remboursement.destinataireType == 1) {
                        R.color.mine_shaft_black //rbt pro,
                    } else if (montant.parseFrenchDouble() > 0) {
                        R.color.japanese_laurel_green // rbt patient
                    } else {
                        R.color.guardsman_red //KO
                    }
                with(cardHolder.binding) {
                    label.text = root.context.getString(R.string.suivi_remboursement_libelle_without_type_soin)
                    // The apply block only sets the colour as a side effect; the formatted string
                    // is assigned unchanged.
                    amount.text =
                        amount.context.getString(R.string.remboursement_montant, montant)
                            .apply {
                                amount.setTextColor(
                                    amount.context.getColor(colorToApply)
                                )
                            }

                    // The status text repeats the same three conditions as colorToApply, so the
                    // two must be changed together or text and colour will disagree.
                    amountStatus.text = label.context.run {
                        if (montant.parseFrenchDouble() > 0 && remboursement.destinataireType == 1) {
                            label.context.getString(R.string.remboursement_pro)
                        } else if (montant.parseFrenchDouble() > 0) {
                            label.context.getString(
                                R.string.remboursement_date,
                                remboursement.dateAcquittement
                            )
                        } else
                            label.context.getString(R.string.remboursement_none)
                    }
                        .apply {
                            amountStatus.setTextColor(
                                amountStatus.context.getColor(
                                    colorToApply
                                )
                            )
                        }
                    // addBeneficiaries clears the layout first, so a recycled holder does not keep
                    // badges from its previous item.
                    beneficiariesLayout.addBeneficiaries(remboursement.beneficiaries)
                    cardHolder.bindLabelAndIcon(remboursement.typeSoin, remboursement.codeSoin)

                    // The listener is replaced on every bind so that it captures the item now
                    // shown at this position.
                    root.setOnClickListener {
                        cardHolder.itemClickListener.onRemboursementClick(remboursement)
                    }

                }
            }

            1 -> {
                val cardHolder = holder as CardViewHolder
                val demande = getItem(position) as ReimbursementStatus.ReimbursementRequest
                with(cardHolder.binding) {
                    label.text = demande.objet
                    beneficiariesLayout.addBeneficiaries(demande.beneficiaries)
                    cardHolder.bindLabelAndIcon(demande.typeSoin, demande.codeSoin)
                    // The timeline area is filled with PddBeneficiaireState for this request.
                    timeline.setContent {
                        PddBeneficiaireState(demande)
                    }
                    // Without the null branch, a holder recycled from a clickable card would keep
                    // firing the previous request's click.
                    if (demande.hasDetails) {
                        root.setOnClickListener {
                            // Arguments go in the order reference, id, status label, typeSoin.
                            cardHolder.itemClickListener.onDemandeClick(
                                demande.reference,
                                demande.id,
                                demande.status.label,
                                demande.typeSoin
                            )
                        }
                    } else {
                        root.setOnClickListener(null)
                    }
                }
            }

            4 -> {
                val cardHolder = holder as CardViewHolder
                val estimate = getItem(position) as ReimbursementEstimate
                with(cardHolder.binding) {
                    label.text = root.context.getString(R.string.suivi_devis_label)
                    val remainAmount = estimate.remainAmount
                    // Only a remaining amount that parses to exactly 0.0 is green; one colour is
                    // used for both the amount and the total line.
                    val colorRestAmount = if (remainAmount.parseFrenchDouble() == 0.0) {
                        R.color.japanese_laurel_green
                    } else {
                        R.color.mine_shaft_black
                    }
                    val color = root.context.getColor(colorRestAmount)
                    // Dots become commas before formatting, so a remainAmount of "15.5" displays
                    // as "15,5".
                    amount.text = amount.context.getString(
                        R.string.remboursement_montant,
                        remainAmount.replace(".", ",")
                    ).apply {
                        amount.setTextColor(
                            color
                        )
                    }

                    amountStatus.text =
                        root.context.getString(R.string.suivi_devis_montant_charge, estimate.totalAmount)
                            ?.apply {
                                amountStatus.setTextColor(
                                    color
                                )
                            }
                    beneficiariesLayout.addBeneficiaries(estimate.beneficiaries)
                    cardHolder.bindLabelAndIcon(estimate.typeSoin, estimate.codeSoin)
                    root.setOnClickListener {
                        cardHolder.itemClickListener.onDevisClick(estimate.reference)
                    }
                }
            }

            // The shimmer holder has no data to bind.
            3 -> holder as ShimmerViewHolder

            2 -> {
                val dateHolder = holder as DateViewHolder
                val date = getItem(position) as ReimbursementStatus.DateStatus
                dateHolder.binding.run {
                    content.text = date.libelle
                }
            }
        }
    }

    /**
     * Because the key function below covers exactly five subtypes, the else branch here is reached
     * only by EmptyStatus, which maps to 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ReimbursementStatus.Reimbursement -> CardViewHolder.VIEW_TYPE
            is ReimbursementStatus.ReimbursementRequest -> 1
            is ReimbursementStatus.ReimbursementEstimate -> 4
            is ReimbursementStatus.DateStatus -> 2
            else -> 3
        }
    }

    class DateViewHolder(val binding: FragmentHostBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CardViewHolder(
        val binding: CardSuiviBinding,
        val itemClickListener: ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the care label, then the icon for the code, using resource id 0 when IconMapper
         * finds no drawable.
         */
        fun bindLabelAndIcon(
            label: String?, codeSoinRemboursement: String
        ) {
            binding.typeSoin.text = label
            // The icon is hidden for an empty code or "default", whatever drawable was set above.
            binding.soinIv1.setImageResource(IconMapper.drawableForCode(codeSoinRemboursement) ?: 0)
            // Hide soinIv1 when the care code is empty or the default one
            binding.soinIv1.visibility =
                if (codeSoinRemboursement.isEmpty() || codeSoinRemboursement == "default") View.GONE else View.VISIBLE
        }

        companion object {

            /**
             * A null list leaves the layout empty after clearing. Each badge receives its list
             * index along with its beneficiary.
             */
            fun RelativeLayout.addBeneficiaries(beneficiaires: List<Beneficiaire>?) {
                val container = this
                container.removeAllViews()
                beneficiaires?.forEachIndexed { index, beneficiaire ->
                    container.addView(
                        BeneficiaireBadge(container.context).apply {
                            bindBeneficiaire(
                                beneficiaire,
                                index
                            )
                        })
                }
            }

            /**
             * View type used for Reimbursement items; the other types use bare literals.
             */
            const val VIEW_TYPE = 0

        }

    }

    /**
     * Card clicks are dispatched here: one callback each for reimbursements, requests and
     * estimates.
     */
    interface ItemClickListener {
        fun onRemboursementClick(remboursement: Reimbursement)

        fun onDemandeClick(reference: String, codeSoin: String, typeSoin: String, objet: String)

        fun onDevisClick(reference: String)
    }

    class ShimmerViewHolder(binding: ShimmerBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * areItemsTheSame pairs old and new rows, and areContentsTheSame then relies on the subtypes'
     * equals to decide whether a rebind is needed.
     */
    class DiffCallback : DiffUtil.ItemCallback<ReimbursementStatus>() {
        override fun areContentsTheSame(
            oldItem: ReimbursementStatus,
            newItem: ReimbursementStatus
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: ReimbursementStatus,
            newItem: ReimbursementStatus
        ): Boolean {
            // Items match when their keys match, so every Reimbursement whose reference is null
            // shares the key "" with the others.
            return oldItem.getKey() == newItem.getKey()
        }

        /**
         * The when has no else, so it compiles only because these five cases cover every
         * ReimbursementStatus subtype. All EmptyStatus placeholders share one key.
         */
        private fun ReimbursementStatus.getKey(): String {
            return when (this) {
                is ReimbursementStatus.Reimbursement -> this.reference.orEmpty()
                is ReimbursementStatus.ReimbursementEstimate -> this.reference
                is ReimbursementStatus.ReimbursementRequest -> this.reference
                is ReimbursementStatus.DateStatus -> this.libelle
                is ReimbursementStatus.EmptyStatus -> "shimmer"
            }
        }

    }
}
