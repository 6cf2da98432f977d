/*
 * Adapter for the address field's dropdown: each row is the platform one-line dropdown layout
 * showing a suggestion's adresse, and the typed text comes back out as the debounced query flow
 * that the parent adapter produces.
 */
package addresssearch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fendedex.espaceclient.app.psv.appointment.DebouncedAddressAdapter
import com.fendedex.espaceclient.model.geocoding.AddressResult
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/** Address suggestions of the edit-address field; typed queries come out debounced. */
class AddressSearchAdapter(context: Context, debounceTimeout: Duration) :
    DebouncedAddressAdapter<AddressResult>(context, android.R.layout.simple_dropdown_item_1line, debounceTimeout) {

    /**
     * The getter reads debouncedQueries on every access, so callers collect the parent's flow
     * directly rather than a copy held here.
     */
    val queries: Flow<String> get() = debouncedQueries

    /**
     * The cast holds because the root of simple_dropdown_item_1line is a TextView; when getItem
     * returns null the row's text is set to null.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply { text = getItem(position)?.adresse }
}
