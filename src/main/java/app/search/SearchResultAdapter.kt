/*
 * Adapts a flat list of search results into two row kinds and highlights query matches in both.
 * Items with a name are section headers; items without one are specialist rows. The caller sets
 * items and query before the list draws. queries exposes the base class's debounced query flow.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.psv.appointment.DebouncedAddressAdapter
import app.model.ItemResponse
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

class SearchResultAdapter(context: Context, debounceTimeout: Duration) :
    DebouncedAddressAdapter<Any>(context, R.layout.item_search_result, debounceTimeout) {

    var items: List<ItemResponse> = emptyList()
    var query: String = ""
    val queries: Flow<String> get() = debouncedQueries

    override fun getItemViewType(position: Int): Int {
        // 0 means a header row (name set) and 1 means a specialist row; getView branches on this
        // value.
        return if (items[position].name != null) 0 else 1
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemResponse = items[position]
        // This is the index of the last header, or -1 if there is none. For items [H, P, H, P] it
        // is 2.
        val lastSectionIndex = items.lastOrNull { it.name != null }?.let { items.indexOf(it) } ?: -1
        // Each call inflates a new layout; convertView is not consulted.
        val view = if (getItemViewType(position) == 0) {
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_search_result_header, parent, false)
                .run {
                    this.findViewById<TextView>(R.id.resultText)?.text = itemResponse.name?.let { highlightMatch(it, query) }
                    // The divider shows only under the last header, and only when the adapter
                    // holds more than one entry.
                    this.findViewById<View>(R.id.divider)?.visibility =
                        if (lastSectionIndex == position && count > 1) View.VISIBLE else View.GONE
                    this
                }
        } else {
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_search_result, parent, false)
                .run {
                    // The full name is built from lastName and then firstName through the
                    // specialist_name string resource before highlighting.
                    this.findViewById<TextView>(R.id.nameText)?.text = highlightMatch(this@SearchResultAdapter.context.getString(R.string.specialist_name, itemResponse.lastName, itemResponse.firstName), query)

                    val label = run {
                        val specialityLabel = itemResponse.speciality
                        val cityLabel = itemResponse.city
                        // With a city, the description combines speciality and city through
                        // specialist_description. Without one, it is the speciality alone. If that
                        // is null, the text is set to null.
                        if (cityLabel != null) {
                            this@SearchResultAdapter.context.getString(R.string.specialist_description, specialityLabel, cityLabel)
                        } else specialityLabel
                    }
                    this.findViewById<TextView>(R.id.descriptionTextView)?.text = label?.let { highlightMatch(it, query) }
                    this
                }
        }
        return view
    }

}
