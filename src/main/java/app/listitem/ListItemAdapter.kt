/*
 * Shows ListItem entries as large-button rows in a RecyclerView. onCreateViewHolder inflates the
 * layout and passes its LinearLayoutCompat root to ItemViewHolder, which binds it.
 * onBindViewHolder fills in the title, the end drawable and the click callback from the item at
 * that position. Submitted lists are diffed with ItemDiffCallback.
 */
package app.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import binding.LargeButtonBinding
import com.fendedex.espaceclient.R

class ListItemAdapter : ListAdapter<ListItem, ListItemAdapter.ItemViewHolder>(ItemDiffCallback) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val listItem = getItem(position)
        val binding = holder.binding

        val title = binding.largeButtonTitle as TextView
        title.setText(listItem.title)
        // The drawable goes in the end (right) slot, and the zeros leave the other three slots
        // empty.
        title.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, listItem.drawable, 0
        )

        // The listener is set again on every bind, so a recycled view calls the action of the item
        // it now shows.
        binding.rootView.setOnClickListener {
            listItem.action()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.large_botton_item, parent, false)
            .let {
                // The binding here only reaches the root view and casts it. ItemViewHolder creates
                // its own binding from that view.
                LargeButtonBinding.bind(it)
                    .rootView as LinearLayoutCompat
            }


        return ItemViewHolder(view)
    }

    class ItemViewHolder(view: LinearLayoutCompat) : RecyclerView.ViewHolder(view) {
        companion object {
            const val viewType = 0
        }

        val binding = LargeButtonBinding.bind(view)
    }


    companion object {
        /**
         * Both checks use data class equality, which includes the action lambda. An item rebuilt
         * with a new lambda instance therefore counts as a different item, and it is removed and
         * inserted rather than updated in place.
         */
        val ItemDiffCallback = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
