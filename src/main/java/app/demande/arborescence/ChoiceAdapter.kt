/*
 * Shows a list of care items as choice buttons, each with its label and an icon, and reports a tap
 * on a button through onItemClick.
 */
package app.demande.arborescence

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.documents.CareItem
import app.icons.IconMapper
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.utils.view.ChoiceButtonView

class ChoiceAdapter(
    val items: List<CareItem>,
    val onItemClick : (CareItem) -> Unit
) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

    /**
     * The root is inflated unattached because RecyclerView attaches it itself. It is cast to
     * ChoiceButtonView, so the layout's root must be one.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ChoiceViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(
                R.layout.demande_choice_button_with_drawable,
                parent,
                false
            ) as ChoiceButtonView
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: ChoiceViewHolder,
        position: Int
    ) {
        val item = items[position]
        (holder.itemView as ChoiceButtonView).apply {
            setLabel(item.libelle)
            // The icon is looked up by codeTypeCare, or by id when codeTypeCare is null.
            setDrawableOrHide(IconMapper.drawableForCode(item.codeTypeCare ?: item.id))
            setOnClickListener(ClickListener(0, this@ChoiceAdapter, item))
        }
    }

    class ChoiceViewHolder(view: ChoiceButtonView) : RecyclerView.ViewHolder(view)
}
