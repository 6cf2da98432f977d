/*
 * Processes a page image and rotates image files, both through the scanning SDK. processDocument
 * crops and flattens the page's enhanced image in place and returns the page with the quadrangle
 * actually used. rotateImage is static and needs no instance.
 */
package app.analytics.wrapper

import android.content.Context
import com.geniusscansdk.core.FilterType
import com.geniusscansdk.core.GeniusScanSDK
import com.geniusscansdk.core.LicenseException
import com.geniusscansdk.core.ProcessingException
import com.geniusscansdk.core.RotationAngle
import com.geniusscansdk.core.ScanProcessor
import app.documents.ImageFile
import app.documents.Page
import java.io.IOException
import logging.Logger

class ScanService(
    val context: Context
) {

    @Throws(LicenseException::class, IOException::class, ProcessingException::class)
    fun processDocument(page: Page) : Page {
        Logger.info("start process: %s", page)
        val sdk = ScanProcessor(context)

        // Source and output are the same file, so processing overwrites the enhanced image, and a
        // second run works on already corrected pixels.
        val sourcePath = page.enhancedImage.absolutePath
        val outputPath = page.enhancedImage.absolutePath

        // A stored quadrangle forces that crop; without one the SDK finds the edges. No colour
        // filter is applied.
        val configuration = ScanProcessor.Configuration(
            page.quadrangle?.let { ScanProcessor.PerspectiveCorrection.withQuadrangle(it) } ?: ScanProcessor.PerspectiveCorrection.automatic(),
            ScanProcessor.CurvatureCorrection.automatic(),
            ScanProcessor.Enhancement.withFilter(FilterType.NONE)
        )
        val processingResult = sdk.process(sourcePath, outputPath, configuration)
        Logger.info("end process: %s", page)
        // Only the quadrangle changes in the copy, because the file was rewritten at the same
        // path.
        return page.copy(quadrangle = processingResult.appliedQuadrangle)
    }

    companion object {

        @Throws(LicenseException::class, IOException::class, ProcessingException::class)
        @JvmStatic
        fun rotateImage(imageToRotate: ImageFile, rotatedImage: ImageFile){
            // Always turns 90 degrees clockwise.
            GeniusScanSDK.rotateImage(
                imageToRotate.absolutePath,
                rotatedImage.absolutePath,
                RotationAngle.ROTATION_90_CW
            )
        }

    }

}
