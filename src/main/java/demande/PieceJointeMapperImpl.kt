/*
 * Turns a TypedDocument into the JSON attachment sent with a demande. The file bytes are read from
 * disk and Base64-encoded. Image documents also carry their uuid, size and resolution metadata and
 * a version tag, while PDF documents leave those fields null.
 */
package demande

import android.util.Base64
import app.documents.DocumentRef
import com.fendedex.espaceclient.data.dto.JsonPostDemandeRequest
import java.io.File

// Converts a TypedDocument into JsonPieceJointe for network transmission.
class PieceJointeMapperImpl : DemandeStore {

    /**
     * Holds the extra fields that only image documents add to the attachment.
     */
    class PieceJointeSource(
        val uuid: String,
        val metaData: DocumentRef.ImageMetadata,
        val version: String?,
    )

    fun toJsonPieceJointe(document: DocumentRef.TypedDocument): JsonPostDemandeRequest.JsonPieceJointe {
        /**
         * The !! throws if the uri has no path, and the whole file is later read into memory at
         * once.
         */
        val uri = File(document.uri.path!!)
        val ext = document.kind.extension
        /**
         * version is v2 when the enhanced and compressed uris differ, and v1 when they are equal.
         */
        val source: PieceJointeSource? = when (val notTypedDocument = document.notTypedDocument) {
            is DocumentRef.NonTypeImageDocument -> PieceJointeSource(
                uuid = notTypedDocument.uuid,
                metaData = notTypedDocument.metadata,
                version = if (notTypedDocument.document.enhancedUri != notTypedDocument.document.compressedUri) "v2" else "v1"
            )
            is DocumentRef.NonTypePdfDocument -> null
        }

        /**
         * nom joins name and extension, so a name of scan with extension jpg gives scan.jpg.
         * NO_WRAP keeps the Base64 text on a single line.
         */
        return JsonPostDemandeRequest.JsonPieceJointe(
            nom = "${document.name}.${ext}",
            fichier = Base64.encodeToString(uri.readBytes(), Base64.NO_WRAP),
            mimeType = document.kind.mime,
            typeDocument = document.type.label,
            metaData = source?.metaData?.let {
                JsonPostDemandeRequest.JsonMetaData(
                    sizeFileBeforeGenius = it.sizeBeforeGenius,
                    sizeFileAfterGenius = it.sizeAfterGenius,
                    sizeFileAfterCompression = it.sizeAfterCompression,
                    resolutionFileBeforeGenius = it.resolutionBeforeGenius,
                    resolutionFileAfterGenius = it.resolutionAfterGenius,
                    resolutionFileAfterCompression = it.resolutionAfterCompression,
                )
            },
            uuid = source?.uuid,
            version = source?.version
        )
    }
}
