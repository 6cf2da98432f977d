package app.pdd.documents

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import app.documentscan.ScanPage
import com.fendedex.espaceclient.data.dto.pdd.DocumentDTO
import java.io.File

/**
 * One scanned page of a proof document, named after the document and its side. Parcelable, as the
 * reply to a request keeps its pages in its saved state.
 */
data class DocumentItem(
    val page: ScanPage,
    val name: String,
) : Parcelable {
    fun toDocumentDTO(): DocumentDTO =
        DocumentDTO(name, Base64.encodeToString(File(page.absolutePath).readBytes(), Base64.NO_WRAP), page.mimeType.value)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        page.writeToParcel(parcel, flags)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentItem> = object : Parcelable.Creator<DocumentItem> {
            override fun createFromParcel(parcel: Parcel): DocumentItem = DocumentItem(ScanPage(parcel), parcel.readString()!!)

            override fun newArray(size: Int): Array<DocumentItem?> = arrayOfNulls(size)
        }
    }
}

/**
 * The front (recto) and back (verso) pages of one proof document; either may be missing.
 */
data class DocumentPair(
    val recto: DocumentItem?,
    val verso: DocumentItem?,
)
