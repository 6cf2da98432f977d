/*
 * Shows legal-notice sections as rows whose HTML content is visible only for the expanded row. The
 * toggle handler changes expandedPosition and previousExpandedPosition and asks for rebinds.
 * onBindViewHolder reads those fields to choose the content visibility and the arrow's rotation.
 */
package legalnotice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import binding.ItemCguSectionBinding
import com.fendedex.espaceclient.model.cgu.Cgu

class CguAdapter(private val onItemClick: CguItemToggleHandler) :
    RecyclerView.Adapter<CguAdapter.CguViewHolder>() {
    var expandedPosition = RecyclerView.NO_POSITION
    var previousExpandedPosition = RecyclerView.NO_POSITION
    /**
     * When true, every bound row shows its content, whatever the positions say.
     */
    var expandOnBind = false

    /**
     * Holds the binding of the most recently created holder only.
     */
    var binding: ItemCguSectionBinding? = null

    var items: List<Cgu> = arrayListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CguViewHolder {
        val itemBinding =
            ItemCguSectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        binding = itemBinding
        return CguViewHolder(itemBinding, onItemClick)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CguViewHolder, position: Int) {
        val item = items[position]
        val itemExpandedPosition = expandedPosition
        val itemPreviousExpandedPosition = previousExpandedPosition
        val itemExpandOnBind = expandOnBind

        holder.binding.apply {
            sectionTitleText.text = item.title
            val html = HtmlCompat.FROM_HTML_MODE_LEGACY
            val text = HtmlCompat.fromHtml(item.content, html)
            val content = contentText
            var visibility = View.GONE
            content.text = text
            // A row opens only if it is the expanded one and the expansion just moved. For
            // example, expanded 5 with previous 2 opens row 5, while expanded 5 with previous 5
            // keeps it closed.
            val isExpanded = position == itemExpandedPosition
            val isChanged = itemExpandedPosition != itemPreviousExpandedPosition
            if (isExpanded && isChanged) {
                visibility = View.VISIBLE
            }
            content.visibility = visibility
            if (itemExpandOnBind) {
                content.visibility = View.VISIBLE
            }
            expandButton.apply {
                // The arrow turns to 180 degrees when the content is visible and back to 0
                // otherwise, over 500 ms.
                animate()
                    .setDuration(500)
                    .rotation(if (content.isVisible) 180f else 0f)
                    .start()
                setOnClickListener(CguExpandClickListener(holder, position))
            }
        }
    }

    class CguViewHolder(
        val binding: ItemCguSectionBinding, val onItemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
}
