/*
 * Shows BottomListItem rows as card views in a RecyclerView. Each row has a title, a subtitle
 * resource and underlined link text. Clicking the link runs the row's action. The whole list is
 * replaced through submitList and diffed with structural equality.
 */
package app.devis.hilt

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import binding.DevisBottomBinding
import com.fendedex.espaceclient.R

class DevisBottomAdapter :
    ListAdapter<BottomListItem, DevisBottomAdapter.BottomItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BottomListItem>() {
            // Identity and contents both use data-class equality, and lambdas compare by
            // reference. A changed item therefore counts as a removal plus an insertion, never an
            // in-place update.
            override fun areItemsTheSame(oldItem: BottomListItem, newItem: BottomListItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: BottomListItem, newItem: BottomListItem) = oldItem == newItem
        }
    }

    /**
     * The inflated view's binding is used only to reach its root as a CardView. The view holder
     * then binds that view again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomItemViewHolder = BottomItemViewHolder(
        DevisBottomBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.devis_fragment_bottom_item,
                parent,
                false
            )
        ).root as CardView
    )

    override fun onBindViewHolder(holder: BottomItemViewHolder, position: Int) {
        val item = getItem(position)
        val columnViewBinding = holder.binding
        // The card variant of the binding holds TextViews (see DevisBottomBinding.bind).
        val linkView = columnViewBinding.linkView as TextView
        (columnViewBinding.titleView as TextView).text = item.title
        (columnViewBinding.subtitleView as TextView).setText(item.subtitle)
        // OR adds the underline flag and keeps the existing flags; rebinding a recycled view sets
        // the same bit again, so nothing accumulates.
        linkView.paintFlags = linkView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        linkView.text = item.link
        // The listener is replaced on every bind, so a recycled card runs the current item's
        // action, not a previous one.
        columnViewBinding.linkView.setOnClickListener { item.action() }
    }

    class BottomItemViewHolder(view: CardView) : RecyclerView.ViewHolder(view) {
        val binding : DevisBottomBinding

        init {
            binding = DevisBottomBinding.bind(view)
        }
    }
}
