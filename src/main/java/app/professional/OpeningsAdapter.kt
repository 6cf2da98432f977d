/*
 * Shows a week of openings in a RecyclerView: each row names the day from a string resource and
 * shows up to two time ranges. onCreateViewHolder checks that the inflated row has its three
 * required text views and wraps them in a binding. onBindViewHolder resolves the day label, puts
 * the first range in the badge and the second in the detail view, and hides the detail view when
 * there is only one range. Ranges beyond the second are not shown.
 */
package app.professional

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.BeneficiaryBadgeBinding
import com.fendedex.espaceclient.R
import java.util.Locale
import app.model.Opening
import utils.ViewUtils
import androidx.viewbinding.ViewBindings as ViewFinder

class OpeningsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var openings: List<Opening> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_openings, parent, false)
        // missingId is advanced before each lookup, so when one fails it holds the ID that was not
        // found; for example, a missing eveningText reports R.id.eveningText.
        var missingId = R.id.dayText
        val dayText = ViewFinder.findChildViewById<TextView>(view, R.id.dayText)
        if (dayText != null) {
            missingId = R.id.eveningText
            val eveningText = ViewFinder.findChildViewById<TextView>(view, R.id.eveningText)
            if (eveningText != null) {
                missingId = R.id.morningText
                val morningText = ViewFinder.findChildViewById<TextView>(view, R.id.morningText)
                if (morningText != null) {
                    // The row root must be a ConstraintLayout; any other root type throws
                    // ClassCastException.
                    val layout = view as ConstraintLayout
                    return RowViewHolder(
                        BeneficiaryBadgeBinding(layout, dayText, eveningText, morningText),
                        parent.context
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as RowViewHolder
        val day = openings[position]
        holder.apply {
            // The day name is lowercased with Locale.ROOT and looked up as a string resource name,
            // so MONDAY needs a string named monday. getIdentifier returns 0 when there is no
            // match, and getString then throws Resources.NotFoundException.
            binding.labelView.text = holder.context.resources.getString(
                context.resources.getIdentifier(
                    day.day.lowercase(Locale.ROOT), "string", context.packageName
                )
            )
            val hourlies = day.hourlies
            // An empty hourlies list leaves the badge empty and the detail view hidden.
            (binding.badgeView as TextView).text = ""
            (binding.detailView as TextView).visibility = View.GONE
            if (hourlies.isNotEmpty()) {
                // A null first entry leaves the badge empty.
                hourlies[0]?.let {
                    (binding.badgeView as TextView).text = context.getString(
                        R.string.opening_value,
                        ViewUtils.formatHour(context, it.start),
                        ViewUtils.formatHour(context, it.end)
                    )
                }
                (binding.detailView as TextView).apply {
                    // With two or more ranges the detail view is shown and filled from the second
                    // entry; any later entries are ignored.
                    visibility = if (hourlies.size > 1) View.VISIBLE else View.GONE
                    if (hourlies.size > 1) {
                        hourlies[1]?.let {
                            text = holder.context.getString(
                                R.string.opening_value,
                                ViewUtils.formatHour(holder.context, it.start),
                                ViewUtils.formatHour(holder.context, it.end)
                            )
                        }
                    }
                }
            }
        }
    }


    override fun getItemCount(): Int = openings.size
}
