/*
 * Models one scanned page: its corner quadrangle, a distortion-correction flag, three image files
 * for the original, enhanced and compressed stages, size and resolution strings for each stage,
 * and a page UUID. PageFactory builds a new page whose three files sit in the FileSaver cache
 * directory under names derived from the UUID, with all metadata empty. The update methods then
 * fill in each stage's size and resolution from its file. The Parcelable code writes and reads
 * every field in one fixed order.
 */
package app.documents

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.logging.Logger
import app.ui.FileSaver
import app.ui.ImageMetadataReader
import com.geniusscansdk.core.Quadrangle
import java.io.File
import java.util.UUID

data class Page(

    /**
     * Quadrangle defining the corners of a page in an image.
     */
    var quadrangle: Quadrangle?,

    /**
     * Distortion correction enable.
     */
    val distortionCorrectionEnabled: Boolean,

    /**
     * Original image file.
     */
    val originalImage: ImageFile,

    /**
     * Enhanced image file.
     */
    public val enhancedImage: ImageFile,

    /**
     * Compressed image file.
     */
    val compressedImage: ImageFile,

    /**
     * Size of the image file before using GeniusScan SDK services.
     */
    var sizeBeforeGenius: String,

    /**
     * Size of the image file after using GeniusScan SDK services.
     */
    var sizeAfterGenius: String,

    /**
     * Size of the image file after compression.
     */
    var sizeAfterCompression: String,

    /**
     * Resolution of the image file before using GeniusScan SDK services.
     */
    var resolutionBeforeGenius: String,

    /**
     * Resolution of the image file after using GeniusScan SDK services.
     */
    var resolutionAfterGenius: String,

    /**
     * Resolution of the image file after compression.
     */
    var resolutionAfterCompression: String,

    /**
     * Page unique UUID.
     */
    val pageUuid: String): Parcelable {


    /**
     * Reads the file through a file Uri and stores the pair's first element as the size and its
     * second as the resolution, replacing the empty strings set by PageFactory.
     */
    fun updateOriginalImageMetadata() {
        val metadata = ImageMetadataReader.readMetadata(Uri.fromFile(originalImage.toFile()))
        this.sizeBeforeGenius = metadata.first
        this.resolutionBeforeGenius = metadata.second
        Logger.d("setOriginalImageMetadata size : %s resolution : %s",this.sizeBeforeGenius,this.resolutionBeforeGenius)
    }

    fun updateEnhancedImageMetadata() {
        val metadata = ImageMetadataReader.readMetadata(Uri.fromFile(enhancedImage.toFile()))
        this.sizeAfterGenius = metadata.first
        this.resolutionAfterGenius = metadata.second
        Logger.d("setAfterGeniusImageMetadata size : %s resolution : %s",this.sizeAfterGenius,this.resolutionAfterGenius)
    }

    fun updateCompressedImageMetadata() {
        val metadata = ImageMetadataReader.readMetadata(Uri.fromFile(compressedImage.toFile()))
        this.sizeAfterCompression = metadata.first
        this.resolutionAfterCompression = metadata.second
        Logger.d("setAfterCompressionImageMetadata size : %s resolution : %s",this.sizeAfterCompression,this.resolutionAfterCompression)
    }

    /** @suppress */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the Parcel constructor field for field; any new field has to
        // be added at the same position in both places.
        parcel.writeParcelable(quadrangle, flags)
        // Stores the Boolean as 1 or 0; the constructor reads any non-zero value as true.
        parcel.writeInt(if (distortionCorrectionEnabled) 1 else 0)
        // Each ImageFile writes itself inline, so the constructor reads it back with
        // ImageFile.CREATOR directly rather than through readParcelable.
        originalImage.writeToParcel(parcel, flags)
        enhancedImage.writeToParcel(parcel, flags)
        compressedImage.writeToParcel(parcel, flags)
        // These strings are non-null here, which is why the constructor can use !! when it reads
        // them back.
        parcel.writeString(sizeBeforeGenius)
        parcel.writeString(sizeAfterGenius)
        parcel.writeString(sizeAfterCompression)
        parcel.writeString(resolutionBeforeGenius)
        parcel.writeString(resolutionAfterGenius)
        parcel.writeString(resolutionAfterCompression)
        parcel.writeString(pageUuid)
    }

    /** @suppress */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild a Page from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(parcel)
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; the quadrangle can come back
     * null, as it is for pages that PageFactory has just made.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Page::class.java.classLoader),
        parcel.readInt() != 0,
        ImageFile.CREATOR.createFromParcel(parcel),
        ImageFile.CREATOR.createFromParcel(parcel),
        ImageFile.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    object PageFactory {
        fun create(fileProvider: FileSaver): Page {
            // This one UUID identifies the page and also prefixes the names of all three of its
            // image files.
            val uuid = UUID.randomUUID().toString()
            // The quadrangle stays null until it is set, distortion correction starts enabled, and
            // the six metadata strings stay empty until the update methods run.
            return Page(
                null,
                true,
                createImageFile(uuid, "original.jpg",fileProvider),
                createImageFile(uuid, "enhanced.jpg",fileProvider),
                createImageFile(uuid, "compressed.jpg",fileProvider),
                "",
                "",
                "",
                "",
                "",
                "",
                uuid
            )
        }

        fun createImageFile(uuid: String, baseName: String,fileProvider :FileSaver): ImageFile {
            // For example, uuid u with baseName "enhanced.jpg" gives the id "u_enhanced.jpg" and
            // the path <cacheDir>/u_enhanced.jpg.
            val imageUuid = "${uuid}_$baseName"
            val imageFile = File(fileProvider.getCacheDir(), imageUuid)
            return ImageFile(
                imageUuid,
                imageFile.absolutePath
            )
        }
    }
}
