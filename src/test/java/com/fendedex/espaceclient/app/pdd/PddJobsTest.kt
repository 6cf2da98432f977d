/*
 * Runs the app under Robolectric with native graphics: it signs in, walks the home screen's
 * rights-ending journey for the beneficiary Lucas, then reads the backend's JSON state to see what
 * was received. A fresh backend is started before each test and stopped after it. lucas() reaches
 * the beneficiary, tap() clicks and forces Compose to lay out the new screen, and addProof() runs
 * the scan screen as its own activity and passes its result back to home. The three tests keep
 * cover with one proof, keep cover with two proofs asked for in turn, and remove the beneficiary,
 * which then shows the in-progress notice.
 */
package com.fendedex.espaceclient.app.pdd

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.documentscan.ScanActivity
import com.fendedex.espaceclient.app.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import start.ScreenReader.click
import start.ScreenReader.settle
import start.ScreenReader.texts
import start.TestAppApplication
import stubs.BackendStub
import java.io.File

/** The rights-continuation (PDD) jobs, each run from the launcher as a signed-in member against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class PddJobsTest {
    /**
     * Set in startBackend before every test.
     */
    private lateinit var backend: BackendStub

    /** Each job starts from the seeded state. */
    @Before
    fun startBackend() {
        backend = AppDriver.startBackend()
    }

    @After
    fun stopBackend() = backend.stop()

    /** Compose lays out new content only when the window draws: asks each Compose root for a layout, then settles. */
    private fun HomeActivity.relayout() = repeat(3) {
        // Collects, at any depth, the views that are Compose roots.
        fun roots(v: View): List<View> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        (listOf(window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView))
            .flatMap(::roots).forEach { it.requestLayout() }
        settle(5)
    }

    /**
     * Clicks, then lays out again so the next text read sees the new content.
     */
    private fun HomeActivity.tap(text: String) {
        click(this, text)
        relayout()
    }

    /** Home's rights-ending notice, its sheet, the landing page, then the beneficiary Lucas. */
    private fun lucas(home: HomeActivity = AppDriver.signInAsMember()): HomeActivity {
        settle()
        // The notice must be shown before it is clicked, or the test fails.
        home.findViewById<View>(R.id.homePddConter).also { assertTrue(it.isShown) }.performClick()
        settle()
        click(home, "Fin de droits")
        home.relayout()
        home.tap("Commencer")
        home.tap("Lucas")
        return home
    }

    /** An empty proof slot opens the scan screen, which imports [file] (an image, or else a PDF) and hands its page back. */
    private fun HomeActivity.addProof(file: File, image: Boolean) {
        click(this, "Ajouter")
        // Takes the intent that home started for a result. Robolectric does not launch it, so the
        // scan activity is built here from that intent.
        val scanRequest = shadowOf(this).nextStartedActivityForResult
        val scan = Robolectric.buildActivity(ScanActivity::class.java, scanRequest.intent).setup().get()
        settle()
        click(scan, "Importer un document")
        if (image) click(scan, "Importer une image") else {
            val found = ArrayList<View>()
            // Finds the PDF option by content description in the latest dialog; single requires
            // exactly one shown match.
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, "Importer un PDF", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            found.single { it.isShown }.performClick()
        }
        val picker = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Answers the picker with the file's Uri, as if the user had chosen it.
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
        // An image needs an extra Valider step before Continuer.
        if (image) click(scan, "Valider")
        click(scan, "Continuer")
        assertTrue(scan.isFinishing)
        // Hands the scan screen's result code and data back to home as the answer to its original
        // request.
        shadowOf(this).receiveResult(scanRequest.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        relayout()
    }

    /**
     * Builds a minimal PDF whose content includes the name, so the files differ and can be
     * compared after decoding.
     */
    private fun pdf(name: String): File = File.createTempFile(name, ".pdf").apply { writeText("%PDF-1.4 $name\n%%EOF\n") }

    private fun picture(): File = File.createTempFile("certificat", ".jpg").apply {
        // Compresses a 60×80 bitmap to JPEG at quality 90.
        outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The requests of [key] the backend stand-in now holds. */
    private fun requests(key: String) = backend.state().getAsJsonArray(key).map { it.asJsonObject }

    /**
     * Lists the idRcu of every request in progress.
     */
    private fun inProgress() = backend.state().getAsJsonArray("demandesEnCours").map { it.asJsonObject["idRcu"].asString }

    @Test
    fun keepingCoverSendsTheSituationWithItsImportedProof() {
        val home = lucas()
        home.tap("Maintenir")
        home.tap("Étudiant")
        home.addProof(picture(), image = true)
        // One of the two proof slots is now filled.
        assertTrue(texts(home).contains("Pièces jointes (1/2)"))
        home.tap("Continuer")
        assertTrue(texts(home).containsAll(listOf("Vérifiez votre demande avant de l'envoyer", "Étudiant")))

        home.tap("Valider ma demande")

        val texts = texts(home)
        assertTrue(texts.containsAll(listOf("Demande envoyée", "Votre demande de maintien des droits a bien été envoyée. Elle sera traitée dans les meilleurs délais.")))
        assertFalse(texts.contains("Faire une autre demande")) // Lucas, the only one whose rights end, now has a request in progress
        val request = requests("pdd_maintiens").single()
        // Lucas is beneficiary 02, and his situation is ETUDIANT.
        assertEquals(listOf("02", "Lucas", "ETUDIANT"), listOf("idBeneficiaire", "beneficiairePrenom", "situation").map { request[it].asString })
        val proof = request["documents"].asJsonArray.single().asJsonObject
        assertEquals(listOf("Certificat de scolarité-recto", "image/jpeg"), listOf(proof["nom"].asString, proof["mimeType"].asString))
        assertEquals(0xFF.toByte(), Base64.decode(proof["base64"].asString, Base64.NO_WRAP)[0]) // a JPEG
        assertEquals(listOf("RCU-0002"), inProgress())
    }

    @Test
    fun aSituationWithTwoProofsAsksForEachInTurn() {
        val home = lucas()
        home.tap("Maintenir")
        home.tap("Apprenti")
        // The apprentice situation asks for the contract first, then for the payslip after
        // Continuer.
        assertTrue(texts(home).contains("Contrat d'apprentissage"))
        val contract = pdf("contrat")
        home.addProof(contract, image = false)
        home.tap("Continuer")
        assertTrue(texts(home).contains("Bulletin de salaire"))
        val payslip = pdf("bulletin")
        home.addProof(payslip, image = false)
        home.tap("Continuer")

        home.tap("Valider ma demande")

        assertTrue(texts(home).contains("Demande envoyée"))
        val proofs = requests("pdd_maintiens").single()["documents"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("Contrat d'apprentissage-recto", "Bulletin de salaire-recto"), proofs.map { it["nom"].asString })
        // Each file is sent in order, and its base64 decodes back to the file's text.
        assertEquals(listOf(contract.readText(), payslip.readText()), proofs.map { String(Base64.decode(it["base64"].asString, Base64.NO_WRAP)) })
        assertEquals("application/pdf", proofs[0]["mimeType"].asString)
    }

    @Test
    fun removingTheBeneficiarySendsTheRequestAndConfirmsIt() {
        val home = lucas()
        home.tap("Retirer")
        // Removal skips the situation and proof steps and goes straight to the review.
        assertTrue(texts(home).containsAll(listOf("Vérifiez votre demande avant de l'envoyer", "Retrait du bénéficiaire")))

        home.tap("Valider ma demande")

        assertTrue(texts(home).containsAll(listOf("Demande envoyée", "La demande de radiation de Lucas a bien été prise en compte.")))
        val request = requests("pdd_radiations").single()
        assertEquals(listOf("02", "Lucas", "Martin"), listOf("idBeneficiaire", "beneficiairePrenom", "beneficiaireNom").map { request[it].asString })
        assertEquals(listOf("RCU-0002"), inProgress())

        // Back home, Lucas now has a request in progress: the journey asks before a new one.
        home.tap("Faire une autre demande")
        // Runs the journey again on the same activity, coming back from the confirmation.
        lucas(home)
        assertTrue(texts(home).contains("Demande en cours pour Lucas"))
        home.tap("Continuer")
        // Continuing past the notice reaches the choice of action.
        assertTrue(texts(home).contains("Que souhaitez-vous faire ?"))
    }
}
