/*
 * Shows a list of strings in a RecyclerView, one TextView row per string, each passed through
 * ViewUtils.formatDisponibility before display. Assigning items does not notify the adapter, so
 * callers must trigger a refresh themselves.
 */
package app.professional

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binding.LargeButtonBinding
import com.fendedex.espaceclient.R
import utils.ViewUtils

class CalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<String> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_calendar, parent, false)
            ?: throw NullPointerException("rootView")
        // The item layout's root must itself be a TextView, since it is both the binding root and
        // its title; any other root type throws ClassCastException here.
        val textView = view as TextView
        return CardViewHolder(
            LargeButtonBinding(textView, textView, 1),
            parent.context
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CardViewHolder
        (holder.binding.largeButtonTitle as TextView).text =
            ViewUtils.formatDisponibility(holder.context, items[position])
    }

    override fun getItemCount(): Int = items.size
}
