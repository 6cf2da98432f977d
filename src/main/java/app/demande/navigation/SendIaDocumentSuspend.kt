/*
 * Uploads eligible documents through the view model's attachment repository, but only when the
 * configuration and the device network state allow it. Any exception thrown along the way is
 * caught and logged instead of reaching the caller.
 */
package app.demande.navigation

import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseViewModel
import app.documents.DocumentRef
import kotlinx.coroutines.CoroutineScope
import logging.Logger

suspend fun CoroutineScope.sendIaDocument(
    viewModel:DemandeSyntheseViewModel,
    documents:List<DocumentRef.TypedDocument>
) {
    runCatching {
        val iaConfiguration = viewModel.applicationConfigurationRepository.isEnabled
        val allowedNetworkTypes = viewModel.applicationConfigurationRepository.selectedOptions
        val connectedWifi = allowedNetworkTypes.contains(viewModel.deviceNetworkRepository.option)
        val maxSizeIa = viewModel.applicationConfigurationRepository.timeoutMillis
        val sizeWifi = viewModel.deviceNetworkRepository.position?:0

        // All three must hold. For example, when position is null, sizeWifi is 0, so any
        // non-negative timeoutMillis blocks the upload.
        if(iaConfiguration && maxSizeIa < sizeWifi && connectedWifi) {
            documents
                // On ne garde que les documents dont le nom commence par 1xxx.
                .filter { doc -> doc.name.first() == '1' }
                .map { it.notTypedDocument }
                .filterIsInstance<DocumentRef.NonTypeImageDocument>()
                .forEach { doc -> viewModel.attachmentRepository.upload(doc) }
        }
    }.onFailure { Logger.error(it) }
}
