package demandechoice

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import start.BackendJobsTest
import start.RequestDriver.assertShows
import start.RequestDriver.document
import start.RequestDriver.importDocument
import start.RequestDriver.tap
import start.ScreenReader.click
import start.ScreenReader.settle
import start.ScreenReader.texts
import start.TestAppApplication

/** The jobs of sending a request, run from the launcher as a member against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class EnvoiJobsTest : BackendJobsTest() {

    /**
     * Takes the last stored request, which is the one this test just sent.
     */
    private fun lastRequest() = backend.state().getAsJsonArray("request_demandes").last().asJsonObject

    /** From home to the document type of one imported PDF holding [text]. */
    private fun reviewedPdf(home: HomeActivity, text: String) {
        // The PDF body is a header line, the given text and an end marker, so the text is the only
        // part that varies between tests.
        importDocument(home, "Importer un PDF", document(home, "scan.pdf", "%PDF-1.4\n$text\n%%EOF\n"))
        // Leaves the import screen. Callers then answer the document type question or pick Devis.
        click(home, "Continuer")
    }

    @Test
    fun reimbursementIsSentAndConfirmedWithTheProcessingTimeOfTheBackend() {
        val home = AppDriver.signInAsMember()
        reviewedPdf(home, "FACTURE pharmacie 12,40")
        assertShows(texts(home), "Ce document est-il une facture ?")
        click(home, "Oui")
        assertShows(texts(home), "Documents ajoutés : 1")
        click(home, "Continuer")
        click(home, "Lucas Martin")
        click(home, "Pharmacie")
        click(home, "Non")
        assertShows(texts(home), "Lucas Martin", "Pharmacie", "Pièces jointes (1)")
        click(home, "Envoyer ma demande")

        assertShows(texts(home), "Votre demande sera traitée sous 11 jours.")
        val request = lastRequest()
        assertEquals("REMBOURSEMENT", request.get("typeDemande").asString)
        assertEquals("PHARMACIE", request.get("codeSoin").asString)
        // Lucas Martin is expected to be sent as beneficiary number 02.
        assertEquals("02", request.getAsJsonObject("beneficiaire").get("noPersonneGarantie").asString)
        assertEquals("Facture", request.getAsJsonArray("piecesJointes")[0].asJsonObject.get("typeDocument").asString)
        // Sending also adds an in-progress entry with idRcu RCU-0002 and a tracking entry whose
        // objet joins the request kind and the care label.
        assertEquals("RCU-0002", backend.state().getAsJsonArray("demandesEnCours").last().asJsonObject.get("idRcu").asString)
        assertEquals("Remboursement Pharmacie", backend.state().getAsJsonArray("tracking_demandes")[0].asJsonObject.get("objet").asString)
    }

    @Test
    fun quoteIsSentWithItsType() {
        val home = AppDriver.signInAsMember()
        reviewedPdf(home, "DEVIS prothese dentaire 600,00")
        // The quote path picks Devis instead of answering the invoice question.
        click(home, "Devis")
        click(home, "Continuer")
        click(home, "Claire Martin")
        click(home, "Dentaire")
        assertShows(texts(home), "Claire Martin", "Dentaire", "Pièces jointes (1)")
        click(home, "Envoyer ma demande")

        assertShows(texts(home), "Votre demande sera traitée sous 16 jours.")
        val request = lastRequest()
        assertEquals("DEVIS", request.get("typeDemande").asString)
        assertEquals("DENTAIRE", request.get("codeSoin").asString)
    }

    @Test
    fun opticalQuoteIsRedirected() {
        val home = AppDriver.signInAsMember()
        reviewedPdf(home, "DEVIS lunettes")
        click(home, "Devis")
        click(home, "Continuer")
        click(home, "Claire Martin")
        click(home, "Optique")
        // Optical quotes stop at this message instead of reaching the summary and send button.
        assertShows(texts(home), "Pas besoin de nous envoyer votre devis optique")
    }

    @Test
    fun nonReimbursedCareTakesThePreFilledPractitionerAndEachSession() {
        val home = AppDriver.signInAsMember()
        // The text carries a practitioner name, an ADELI number and a dated amount. Later screens
        // are expected to show the name and number already filled in.
        reviewedPdf(home, "FACTURE Paul Durand ADELI 691234567\n02/03/2026 45,00")
        click(home, "Oui")
        click(home, "Continuer")
        click(home, "Claire Martin")
        click(home, "Ostéopathie")
        click(home, "Non")
        settle(40) // the stand-in reads the document: the practitioner is pre-filled
        tap(home, R.id.snrChoixSeancePositiveButton)
        click(home, "Suivant") // two sessions
        // Each pair is a session number and a day in March 2026. updateDate counts months from
        // zero, so month 2 is March and day 9 shows as 09/03/2026 in the summary.
        for ((session, day) in listOf(1 to 2, 2 to 9)) {
            assertShows(texts(home), "Quelle est la date de la séance $session ?")
            tap(home, R.id.dateSeanceEditText)
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(2026, 2, day)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            click(home, "Suivant")
        }
        // 160 is above the 150 limit, so the range error must appear. The loop below then replaces
        // the value with accepted amounts.
        home.findViewById<EditText>(R.id.montantSeanceEditText).setText("160"); settle()
        assertShows(texts(home), "Le montant doit être compris entre 0 et 150 €.")
        for ((session, amount) in listOf(1 to "45", 2 to "50")) {
            assertShows(texts(home), "Quel est le montant de la séance $session ?")
            // The field must still be visible after the error so the amount can be corrected.
            home.findViewById<EditText>(R.id.montantSeanceEditText).apply { assertTrue(isShown) }.setText(amount)
            click(home, "Suivant")
        }
        // Each Suivant accepts a pre-filled value in turn: postcode 69003, then the name, then the
        // ADELI number.
        assertShows(texts(home), "69003")
        click(home, "Suivant")
        assertShows(texts(home), "Paul Durand")
        click(home, "Suivant")
        assertShows(texts(home), "691234567")
        click(home, "Suivant")
        assertShows(texts(home), "Ostéopathie", "Séance 2", "09/03/2026", "50 €", "Paul Durand, 69003\nADELI : 691234567")
        click(home, "Envoyer ma demande")

        assertShows(texts(home), "Votre demande sera traitée sous 13 jours.")
        val request = lastRequest()
        assertEquals("691234567", request.getAsJsonObject("praticien").get("numeroAdeli").asString)
        // Amounts must go out as fraisSoin in session order, 45 then 50.
        assertEquals(listOf(45.0, 50.0), request.getAsJsonArray("seances").map { it.asJsonObject.get("fraisSoin").asDouble })
    }
}
