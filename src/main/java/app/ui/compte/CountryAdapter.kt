/*
 * Gives the phone input's country list to a picker. Each row shows the flag and "name (dial code)"
 * of one country from the list fixed at construction. Only rows built for the drop-down get a
 * click listener, built from this adapter and the tapped country.
 */
package app.ui.compte

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.demande.arborescence.ClickListener
import com.fendedex.espaceclient.R

/** Country picker of the phone input; tapping a country hands its dial code, flag and region to [listener]. */
class CountryAdapter(
    private val context: Context,
    private val countries: List<Country>,
    val listener: EventListener
) : BaseAdapter() {

    override fun getCount() = countries.size

    override fun getItem(position: Int) = countries[position]

    /**
     * The position doubles as the row id.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when one is given, so the flag and the text must both be set
        // again on every call.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.country_item, parent, false)
        val country = countries[position]
        view.findViewById<ImageView>(R.id.countryItemFlag).setImageResource(country.flagRes)
        // For a name "France" and a dial code "+33" the row reads "France (+33)".
        view.findViewById<TextView>(R.id.countryItemName).text = "${country.name} (${country.dialCode})"
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        getView(position, convertView, parent).apply {
            // The listener is set again on each drop-down call, so a recycled row always points to
            // the country now at this position.
            setOnClickListener(ClickListener(4, this@CountryAdapter, countries[position]))
        }
}
