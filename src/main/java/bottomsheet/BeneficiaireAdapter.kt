/*
 * Shows a list of Beneficiaire items as badges in a RecyclerView, using DiffUtil to match items by
 * idRcu and compare contents by equality. onCreateViewHolder inflates the item layout and builds a
 * BeneficiaryBadgeBinding by hand, failing fast when a required child view is absent.
 * onBindViewHolder fills the label, binds the badge and attaches a click listener that carries the
 * item and the ItemClickListener given to the adapter.
 */
package bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.compte2.ComptePageClickListener
import app.documents.Beneficiaire
import binding.BeneficiaryBadgeBinding
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.view.BeneficiaireBadge
import androidx.viewbinding.ViewBindings

class BeneficiaireAdapter(
    private val itemClickListener: ItemClickListener,
): ListAdapter<Beneficiaire, BeneficiaireAdapter.BeneficiaireViewHolder>(BeneficiaireDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneficiaireViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.home_compte_bottom_beneficiaire_item, parent, false)
        // Id of the first required child view that is missing
        var missingId = R.id.beneficiaireAvatarImageView
        val badge = ViewBindings.findChildViewById(view, R.id.beneficiaireAvatarImageView) as BeneficiaireBadge?
        if (badge != null) {
            val layout = view as LinearLayout
            val nameView = ViewBindings.findChildViewById(view, R.id.beneficiaireBottomName) as TextView?
            if (nameView != null) {
                // The root LinearLayout is passed in two positions; onBindViewHolder later casts
                // detailView to LinearLayout for the click listener.
                return BeneficiaryBadgeBinding(layout, badge, layout, nameView).let { binding ->
                    BeneficiaireViewHolder(
                        binding = binding
                    )
                }
            }
            missingId = R.id.beneficiaireBottomName
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
    override fun onBindViewHolder(holder: BeneficiaireViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            labelView.apply {
                // Visibility is reset on every bind because recycled holders may carry state from
                // an earlier item.
                visibility = View.VISIBLE
                // The principal insured person is labelled with the localized resource string, and
                // everyone else with their first name.
                text = item.isAssurePrincipal.let { isAssurePrincipal ->
                    if (isAssurePrincipal) context.getString(R.string.home_compte_bottom_sheet_you)
                    else item.prenom
                }

            }
            (badgeView as BeneficiaireBadge).let { badgeView ->
                badgeView.bindBeneficiaire(item, 0)
            }

            (detailView as LinearLayout).setOnClickListener(ComptePageClickListener(1, itemClickListener, item))
        }
    }

    class BeneficiaireViewHolder(val binding: BeneficiaryBadgeBinding): RecyclerView.ViewHolder(binding.linearRoot) {
        companion object { const val VIEW_TYPE = 0 }
    }

    class BeneficiaireDiffCallback : DiffUtil.ItemCallback<Beneficiaire>() {
        /**
         * Relies on Beneficiaire's equals, so any changed field triggers a rebind of that row.
         */
        override fun areContentsTheSame(oldItem: Beneficiaire, newItem: Beneficiaire): Boolean = (oldItem == newItem)
        override fun areItemsTheSame(oldItem: Beneficiaire, newItem: Beneficiaire): Boolean {
            // orEmpty makes a null idRcu and an empty one count as the same item, for example null
            // versus "" gives true.
            return (oldItem.idRcu.orEmpty() == newItem.idRcu.orEmpty())
        }
    }

    /**
     * Receives the tapped beneficiary's idRcu, which may be null.
     */
    interface ItemClickListener { fun onItemClick(idRcu: String?) }
}
