/*
 * Shows a fixed list of synthesis entries in a RecyclerView, mixing editable info rows and text
 * headers. getItemViewType maps each item subtype to code 0 or 1, onCreateViewHolder inflates the
 * layout for that code, and onBindViewHolder reads the code back from the holder to cast both view
 * and item. The list is kept as given, and no method here replaces it.
 */
package com.fendedex.espaceclient.app.demande.finalisation.synthese

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseViewModel.SyntheseDetails.Item
import com.fendedex.espaceclient.app.utils.view.SyntheseItemView

typealias EditClickListener = (Item.SyntheseInfo) -> Unit

class SyntheseAdapter(
    private val items: List<Item>,
    private val onEditClick: EditClickListener,
) : RecyclerView.Adapter<ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The casts below depend on these codes, so a new Item subtype needs a code here and matching
     * branches in both methods.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Item.SyntheseInfo      -> 0
            is Item.SeanceHeader      -> 1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> (holder.itemView as SyntheseItemView).apply {
                val syntheseItem = items[position] as Item.SyntheseInfo
                setItemLabel(resources.getString(syntheseItem.title))
                setItemValue(syntheseItem.value)
                // The lambda captures the item bound at this position, so a click reports that
                // entry to onEditClick.
                setOnEditClickListener { onEditClick(syntheseItem) }
            }
            1 -> (holder.itemView as TextView).text = (items[position] as Item.SeanceHeader).label
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val isItem = viewType == 0
        // Any code other than 0 inflates the header layout; the casts assume each layout's root is
        // a SyntheseItemView or a TextView respectively.
        val view = LayoutInflater.from(parent.context).inflate(if (isItem) R.layout.demande_synthese_info_item else R.layout.demande_seance_header_item, parent, false)
        return when (isItem) {
            true -> SyntheseItemViewHolder(view as SyntheseItemView)
            false -> SeanceHeaderViewHolder(view as TextView)
        }
    }

    class SyntheseItemViewHolder(itemView: SyntheseItemView) : ViewHolder(itemView)
    class SeanceHeaderViewHolder(itemView: TextView) : ViewHolder(itemView)
}
