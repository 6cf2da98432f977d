/*
 * Shows spending entries in a RecyclerView list, with SpendingDiff deciding which rows change when
 * a new list is submitted. onCreateViewHolder inflates item_spending_synthesis, finds its three
 * child views by hand and wraps them in a DevisBottomBinding held by the view holder.
 * onBindViewHolder then sets the category icon, the label and the formatted reimbursed amount.
 */
package app.synthesis

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fendedex.espaceclient.R
import app.expense.ExpenseCategory as SpendingCategory
import app.ui.AmountFormatter
import binding.DevisBottomBinding
import synthesis.Synthesis

class SpendingAdapter : ListAdapter<Synthesis.Depense, SpendingAdapter.SpendingViewHolder>(SpendingDiff.CALLBACK) {
    class SpendingViewHolder(val binding: DevisBottomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created on first bind and then reused for every entry this holder shows.
         */
        val formatter = lazy { AmountFormatter() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpendingViewHolder {
        val itemInflater = LayoutInflater.from(parent.context)
        val itemView = itemInflater.inflate(R.layout.item_spending_synthesis, parent, false)

        // Id of the first child view that could not be found
        var missingId = R.id.synthesisItemIcon
        // Each lookup runs only if the one before succeeded, and missingId moves on first, so the
        // error names the first absent view; with icon and name found but no price it names
        // synthesisItemPrice.
        val icon = ViewBindings.findChildViewById<ImageView>(itemView, R.id.synthesisItemIcon)
        if (icon != null) {
            missingId = R.id.synthesisItemName
            val name = ViewBindings.findChildViewById<TextView>(itemView, R.id.synthesisItemName)
            if (name != null) {
                missingId = R.id.synthesisItemPrice
                val price = ViewBindings.findChildViewById<TextView>(itemView, R.id.synthesisItemPrice)
                if (price != null) {
                    // The root is cast to LinearLayout; onBindViewHolder later reads the views
                    // back as titleView (an ImageView) and linkView and subtitleView (TextViews).
                    val binding = DevisBottomBinding(
                        itemView as LinearLayout,
                        icon,
                        name,
                        price
                    )
                    return SpendingViewHolder(binding)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: SpendingViewHolder, position: Int) {
        // The subtitle is the synthesis_remboursement string filled with the amount from the
        // holder's AmountFormatter.
        val record = getItem(position)
        with(holder.binding) {
            // UNKNOWN hides the icon; HEALTH also maps to resource 0 but stays visible with no
            // image.
            titleView.visibility = if (record.codeActe == SpendingCategory.UNKNOWN) View.GONE else View.VISIBLE
            // There is no else branch, so every category needs its own branch here for the code to
            // compile.
            val imgRes = when (record.codeActe) {
                SpendingCategory.PHARMACY -> R.drawable.ic_croix_medicale
                SpendingCategory.MEDICAL -> R.drawable.ic_stethoscope
                SpendingCategory.DENTAL -> R.drawable.ic_dent
                SpendingCategory.HOSPITAL -> R.drawable.ic_hopital
                SpendingCategory.OPTICAL -> R.drawable.ic_lunettes
                SpendingCategory.TRANSPORT -> R.drawable.ic_bus
                SpendingCategory.UNKNOWN -> 0
                SpendingCategory.OTHER -> R.drawable.ic_assurance
                SpendingCategory.HEALTH -> 0
            }
            (titleView as ImageView).setImageResource(imgRes)
            (linkView as TextView).text = record.libelleActe

            (subtitleView as TextView).text = (subtitleView.context.getString(
                R.string.synthesis_remboursement,
                holder.formatter.value.formatFloat(record.montant)
            ))
        }
    }

}
