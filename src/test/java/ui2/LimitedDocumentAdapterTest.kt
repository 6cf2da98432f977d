/*
 * Checks that LimitedDocumentAdapter lists at most five documents, shows each one's name and size,
 * and hides the remove button. Sizes are checked below and above the switch from Ko to Mo.
 */
package ui2

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.documents.DocumentRef
import com.fendedex.espaceclient.R
import documents.ProfessionalInfoLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LimitedDocumentAdapterTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * This builds a PDF file of the given number of zero bytes, so only its size matters. It is
     * typed with the first ProfessionalInfoLayout value.
     */
    private fun pdf(name: String, bytes: Int): DocumentRef.TypedDocument {
        val file = folder.newFile("$name.pdf").apply { writeBytes(ByteArray(bytes)) }
        return DocumentRef.TypedDocument(name, ProfessionalInfoLayout.values().first(),
            DocumentRef.NonTypePdfDocument(Uri.fromFile(file), name))
    }

    @Test
    fun showsAtMostFiveReadOnlyDocumentsWithTheirSize() {
        val documents = (1..7).map { pdf("doc$it", 2500) }
        val adapter = LimitedDocumentAdapter(documents)
        assertEquals(5, adapter.itemCount)
        // A list shorter than the cap is shown in full.
        assertEquals(2, LimitedDocumentAdapter(documents.take(2)).itemCount)

        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val holder = adapter.onCreateViewHolder(parent, 0)
        // Position 1 is the second document, so it shows "doc2".
        adapter.onBindViewHolder(holder, 1)
        assertEquals("doc2", holder.itemView.findViewById<TextView>(R.id.thumbnailTextView)!!.text.toString())
        // The 2500-byte file is shown as a whole "2 Ko".
        assertEquals("2 Ko", holder.itemView.findViewById<TextView>(R.id.thumbnailSizeTextView)!!.text.toString())
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.removeButton)!!.visibility)

        // From 1000 Ko the size is given in Mo with two decimals.
        val big = LimitedDocumentAdapter(listOf(pdf("gros", 1_500_000)))
        // The holder created by the first adapter is rebound by the second one. This works because
        // both use the same item layout.
        big.onBindViewHolder(holder, 0)
        // 1,500,000 bytes shows as 1.5 Mo. The expected value is formatted with the default
        // locale, like the app, so the decimal separator matches whatever the JVM uses.
        assertEquals(String.format("%.2f Mo", 1.5f), holder.itemView.findViewById<TextView>(R.id.thumbnailSizeTextView)!!.text.toString())
    }
}
