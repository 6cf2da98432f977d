/*
 * Shows a list of ConfigObject entries in a spinner, one text view per entry label. Clicking a row
 * reports that entry's code and label to the AddressUpdateCallback. BaseAdapter's default
 * getDropDownView calls getView, so dropdown rows get the same click listener.
 */
package app.address.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.fendedex.espaceclient.R
import config.ConfigObject

class ConfigurationSpinnerAdapter(context: Context, private val configurationObjects: List<ConfigObject>, val listener: AddressUpdateCallback) : BaseAdapter() {
	override fun getItemId(position: Int): Long {
		// Every position reports id 0.
		return 0
	}

	override fun getItem(position: Int): Any {
		return configurationObjects[position]
	}

	override fun getCount(): Int {
		return configurationObjects.count()
	}

	private val inflater: LayoutInflater

	init {
		inflater = LayoutInflater.from(context)
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
		val view: View

		// A new row uses the inflated root as the TextView. A recycled row is searched for
		// android.R.id.text1, and its listener is bound again to the current position.
		if (convertView == null) {
			val root = inflater.inflate(R.layout.simple_spinner_item, parent, false)
				?: throw NullPointerException("rootView")
			val view1 = root as TextView
			view1.text = configurationObjects[position].label
			view1.setOnClickListener {
				configurationObjects[position].let { listener.onAddressUpdated(it.code, it.label) }
			}
			view = view1
		} else{
			val text1 = convertView.findViewById<TextView>(android.R.id.text1)
			text1.text = configurationObjects[position].label
			text1.setOnClickListener {
				configurationObjects[position].let { listener.onAddressUpdated(it.code, it.label) }
			}
			view = convertView
		}

		return view

	}
}
