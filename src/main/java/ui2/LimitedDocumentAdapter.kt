/*
 * Read-only document list: every item uses the image item layout, is filled by bindDocument and
 * has its remove button hidden. It has no add slot, and only the first five documents are shown.
 */
package ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fendedex.espaceclient.R
import app.documents.DocumentRef

class LimitedDocumentAdapter(val documents: List<DocumentRef.TypedDocument>) :
    DocumentAdapterBase() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.pieces_jointes_image_item,
            parent,
            false
        )
        return DocumentViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        bindDocument(documents, position, holder)
        // The !! throws if the item layout has no removeButton.
        holder.itemView.findViewById<View>(R.id.removeButton)!!.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        val count = documents.size
        return if (count > 5) 5 else count
    }
}
