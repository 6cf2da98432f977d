package com.fendedex.espaceclient.app.demande.scan

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import com.fendedex.espaceclient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.BackendJobsTest
import start.RequestDriver.assertShows
import start.RequestDriver.importDocument
import start.RequestDriver.tap
import start.ScreenReader.click
import start.ScreenReader.settle
import start.ScreenReader.texts
import start.TestAppApplication
import java.io.File

/** The document capture and scan jobs, run from the launcher as a member against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class ScanJobsTest : BackendJobsTest() {

    @Test
    fun importedImageIsProcessedTypedAndReviewed() {
        val home = AppDriver.signInAsMember()
        val image = File(home.filesDir, "photo.jpg")
        Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            .compress(Bitmap.CompressFormat.JPEG, 90, image.outputStream())
        importDocument(home, "Importer une image", image)
        assertShows(texts(home), "Page 1", "Recadrer", "Pivoter")
        click(home, "Valider")
        assertShows(texts(home), "Votre page a bien été ajoutée.")
        // The page sent is compressed to at most 612 x 816: this photo keeps its size.
        val compressed = home.cacheDir.parentFile!!.walk().single { it.name.endsWith("_compressed.jpg") }
        assertEquals(600, BitmapFactory.decodeFile(compressed.path).width)
        click(home, "Continuer")
        // The stand-in finds no type's key word in a blank photo: the member picks the type.
        click(home, "Ordonnance")

        assertShows(texts(home), "Documents ajoutés : 1")
        assertEquals("autre", backend.state().getAsJsonArray("request_predictions").last().asJsonObject.get("name").asString)
    }

    @Test
    fun captureButtonTakesThePictureWhichTheRefusedLicenceStops() {
        val home = AppDriver.signInAsMember()
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        tap(home, R.id.item3)
        click(home, "Envoyer une facture ou un devis")
        tap(home, R.id.imageCaptureButton)
        settle(40)

        // The shot is taken; the scanner SDK refuses its licence, so the page goes no further than the capture.
        assertFalse(home.findViewById<View>(R.id.imageCaptureButton).isShown)
        assertEquals(R.id.demandeScanCaptureFragment, home.navController.currentDestination!!.id)
    }
}
