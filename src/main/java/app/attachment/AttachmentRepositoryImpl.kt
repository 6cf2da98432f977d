/*
 * Uploads image attachments as base64 data-URI JSON and downloads attachments into app-private
 * storage, exposing them as content URIs. Both operations run on the IO dispatcher and get a fresh
 * API service from the injected factory on each call. An upload sends one or two versions of the
 * same document in a single request. A download derives a filename from the response headers,
 * streams the body into filesDir and wraps the file in a FileProvider URI.
 */
package app.attachment

import android.content.Context
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import app.documents.DocumentRef
import app.documents.Site
import app.logging.Logger
import app.mock.AttachmentApi
import app.network.ServiceFactory
import okhttp3.ResponseBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.fendedex.espaceclient.data.dto.JsonAttachment
import service.error.ServiceError
import java.io.File
import java.io.FileOutputStream

class AttachmentRepositoryImpl constructor(
  private val postAttachmentBffApiServiceFactory: ServiceFactory<AttachmentApi>,
  private val context: Context,
) : AttachmentRepository {

  /**
   * Sends the original file as version "v0", then adds a "v1" entry only when the enhanced and
   * compressed URIs differ. Both entries share the request's uuid and its kind's mime type and
   * extension.
   */
  override suspend fun upload(request: DocumentRef.NonTypeImageDocument) =
    withContext(Dispatchers.IO) {
      Logger.info("sendImageAttachment - START - $request")
      val service = postAttachmentBffApiServiceFactory.get()

      // Add original image first
      service.uploadAttachments(
        with(request) {
          buildList {
            add(
              JsonAttachment(
                version = "v0",
                fichier = with(document.originalUri.toFile().readBytes()) {
                  "data:${kind.mime};base64,${Base64.encodeToString(this, Base64.NO_WRAP)}"
                },
                mimeType = kind.extension,
                uuid = uuid
              )
            )
            // With equal URIs only one attachment is uploaded.
            if (document.enhancedUri != document.compressedUri) {
              add(
                JsonAttachment(
                  version = "v1",
                  fichier = with(document.enhancedUri.toFile().readBytes()) {
                    "data:${kind.mime};base64,${Base64.encodeToString(this, Base64.NO_WRAP)}"
                  },
                  mimeType = kind.extension,
                  uuid = uuid
                )
              )
            }
          }
        }
      )
      Logger.info("sendImageAttachment - END - $request")
    }

  override suspend fun downloadAttachment(site: Site, attachmentDownloadKey: String): String =
    withContext(Dispatchers.IO) {
      val postAttachmentBffApiService = postAttachmentBffApiServiceFactory.get()
      val filename: String
      val responseBody: ResponseBody
      with(postAttachmentBffApiService.downloadAttachment(site.id, attachmentDownloadKey)) {
        // Example: the header `attachment; filename="report.pdf"` becomes report.pdf. A missing
        // response or header falls back to the download key.
        filename = this?.headers()?.get("Content-Disposition")?.replace("attachment; filename=", "")?.replace("\"", "") ?: attachmentDownloadKey
        // A null response or body aborts the download with the technical IO error before any file
        // is created.
        responseBody = this?.body() ?: throw ServiceError.TechnicalIOException.INSTANCE
      }

      // Only the last path segment is kept so the file stays inside filesDir.
      val file = File(context.filesDir, File(filename).name)

      // use closes the response body even if copying fails; an existing file with the same name is
      // overwritten.
      responseBody.use {
        val inputStream = responseBody.source().inputStream()
        FileOutputStream(file).use { outputStream ->
          inputStream.copyTo(outputStream)
          inputStream.close()
        }
      }

      // The authority must match a FileProvider declared by the app, or getUriForFile throws.
      return@withContext FileProvider.getUriForFile(context, "com.example.espaceclient.provider", file).toString()
    }
}
