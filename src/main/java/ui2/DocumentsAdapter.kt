/*
 * Lists attached documents followed by one "add document" slot, showing at most five items in
 * total. Positions past the last document get view type 1 and the add layout. That slot's
 * container click goes to a ClickDispatcher with code 8, and its label shows the slot's 1-based
 * position. Other positions are filled by bindDocument and get zoom and remove buttons. Zoom
 * clicks pass the document's URI to onZoomClick through ZoomClickListener, and remove clicks go to
 * a beneficiary ClickDispatcher carrying the position.
 */
package ui2

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.demande.beneficiary.ClickDispatcher as BeneficiaryClickDispatcher
import com.fendedex.espaceclient.R
import app.documents.DocumentRef
import app.obrinia.ClickDispatcher

class DocumentsAdapter(
    val context: Context,
    val documents: List<DocumentRef.TypedDocument>,
    val onAddClick: () -> Unit,
    val onRemoveClick: (Int) -> Unit,
    val onZoomClick: (Uri) -> Unit
) : DocumentAdapterBase() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = if (viewType == 1) {
            LayoutInflater.from(parent.context).inflate(
                R.layout.pieces_jointes_add_document_item,
                parent,
                false
            )
        } else {
            LayoutInflater.from(parent.context).inflate(
                R.layout.pieces_jointes_image_item,
                parent,
                false
            )
        }
        return DocumentViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            1 -> {
                holder.itemView.apply {
                    findViewById<View>(R.id.addPieceContainerLayout).setOnClickListener(
                        ClickDispatcher(8, this@DocumentsAdapter)
                    )
                    findViewById<TextView>(R.id.addNumberTextView).text =
                        this@DocumentsAdapter.context.getString(R.string.demande_document_review_number, position + 1)
                }
            }

            else -> {
                bindDocument(documents, position, holder)
                holder.itemView.findViewById<View>(R.id.zoomButton).apply {
                    // Zoom is shown only for the Kind whose ordinal is 1, and only while enabled
                    // is true.
                    visibility =
                        if (documents[position].kind.ordinal == 1 && enabled) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // The listener stores the position at bind time and reads documents[position]
                    // only when clicked.
                    setOnClickListener(ZoomClickListener(this@DocumentsAdapter, position))
                }
                holder.itemView.findViewById<View>(R.id.removeButton).apply {
                    setOnClickListener(BeneficiaryClickDispatcher(position, 2, this@DocumentsAdapter))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the "add document" item, capped at 5
        val count = documents.size + 1
        // For example, 2 documents give 3 items (2 plus the add slot). With 5 or more documents
        // the count is 5, so the add slot disappears and documents past the fifth are not shown.
        return if (count > 5) 5 else count
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 documents, positions 0 to 2 are type 0 and position 3 is type 1.
        return if (position > documents.size - 1) 1 else 0
    }
}
