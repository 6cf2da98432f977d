/*
 * Base RecyclerView adapter for document thumbnails: subclasses supply layouts and item counts,
 * then call the shared bindDocument to fill an item. bindDocument looks up the document at the
 * given position. For images it draws a thumbnail scaled to a fixed height, and for every document
 * it writes the name and a size label into views that must exist in the item layout.
 */
package ui2

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendedex.espaceclient.R
import app.documents.DocumentRef
import androidx.core.net.toFile

abstract class DocumentAdapterBase : RecyclerView.Adapter<DocumentAdapterBase.DocumentViewHolder>() {
    /**
     * Read by DocumentsAdapter to decide whether the zoom button is visible; it only takes effect
     * when items are bound again.
     */
    var enabled = false

    companion object {
        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun bindDocument(
            documents: List<DocumentRef.TypedDocument>,
            position: Int,
            holder: DocumentViewHolder
        ) {
            val document = documents[position]
            val itemView = holder.itemView
            val uri = document.uri

            if (document.kind == DocumentRef.Kind.IMAGE) {
                val imageView = itemView.findViewById<ImageView>(R.id.thumbnailImageView)!!
                // Thumbnail keeps the aspect ratio at a fixed height
                val imageHeight = 300
                // Decodes the full image from the URI's file path before scaling it down.
                val bitmap = BitmapFactory.decodeFile(uri.path)
                // For example, a 1200x900 bitmap becomes 1200*300/900 = 400 wide by 300 high;
                // integer division drops any fraction.
                imageView.setImageBitmap(
                    Bitmap.createScaledBitmap(
                        bitmap, bitmap.width * imageHeight / bitmap.height, imageHeight, false
                    )
                )
            }
            itemView.findViewById<TextView>(R.id.thumbnailTextView)!!.text = document.name

            // Size in Ko, shown in Mo from 1000 Ko
            val sizeString = (uri.toFile().length() / 1000).let { size ->
                if (size >= 1000L) {
                    // toFile() accepts only file URIs. Size is already truncated to whole Ko, so
                    // 2,500,000 bytes gives 2500 Ko and shows "2.50 Mo", while 999,999 bytes shows
                    // "999 Ko". String.format uses the default locale, so the decimal separator
                    // may be a comma.
                    String.format("%.2f Mo", size.toFloat() / 1000)
                } else {
                    "${size} Ko"
                }
            }.toString()

            itemView.findViewById<TextView>(R.id.thumbnailSizeTextView)!!.text = sizeString
        }
    }

    class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
