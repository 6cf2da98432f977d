/*
 * End-to-end tests of the tracking tab: each test starts BackendStub, signs a member in through
 * AppDriver, opens the tab and then acts only through the screen, by texts, taps, scrolls,
 * permission answers and activity results. Checks cover both the texts shown and the JSON state
 * the stub holds, and expectations such as request subjects or attachment bytes are read from that
 * state rather than written out. Native graphics let Compose screens lay out and expose semantics
 * nodes, which the helpers search by text and bounds and whose actions they invoke directly. Every
 * action is followed by settle() before the next check.
 */
package com.fendedex.espaceclient.app.home.suivi

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import app.home.suivi.SuiviNotificationAdapter
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import start.AppDriver
import start.ScreenReader.click
import start.ScreenReader.settle
import start.ScreenReader.texts
import start.ScreenReader.type
import start.TestAppApplication
import stubs.BackendStub
import java.io.File
import java.util.Base64

/** The tracking jobs, run from the launcher by a member signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's own TLS talks to the sign-in provider
class SuiviJobsTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        // Points the public external-storage directory at the external storage root, so the
        // Downloads folder the PDF test reads resolves to a real directory.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()) // as on a device
        // A new stub is started before each test and stopped after it.
        backend = AppDriver.startBackend()
    }

    @After
    fun stopBackend() = backend.stop()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The member signs in and opens the tracking tab of the bottom bar. */
    private fun suivi(): HomeActivity = AppDriver.signInAsMember().also {
        // R.id.item2 is the bottom-bar entry that opens the tracking tab.
        AppDriver.tap(it, R.id.item2)
        settle()
    }

    /** The user answers the system's permission dialog the app opened from [activity]: allowed. */
    private fun allow(activity: Activity) {
        // Replays the last permission request the activity made: every requested permission is
        // granted to the application, then onRequestPermissionsResult gets the same request code
        // and one PERMISSION_GRANTED per permission.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        settle()
    }

    /** The display draws the window, as a device does each frame: Compose then lays out what its state changed. */
    private fun draw(activity: Activity) {
        val root = activity.window.decorView
        // The bitmap is only a target for the draw pass and is discarded.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        settle()
    }

    /** Taps the control drawn on the line of the text [label] (an icon with no text of its own). */
    private fun tapBeside(activity: Activity, label: String) {
        scrollDown(activity)
        // Nodes are collected unmerged, so a text and the icon button on its line stay separate
        // nodes.
        val nodes = composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        val text = nodes.first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString("") { t -> t.text } == label }.boundsInRoot
        // Keeps clickable nodes whose vertical bounds overlap the label's; exactly one must
        // overlap or single() throws.
        nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.bottom > text.top && it.boundsInRoot.top < text.bottom }
            .single().config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The user scrolls the Compose screen to its end. */
    private fun scrollDown(activity: Activity) {
        // Invokes the first scrollable node's ScrollBy with a 10 000 px vertical delta, then draws
        // so Compose lays out the scrolled content.
        composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f)
        draw(activity)
    }

    /**
     * Depth-first walk of the view tree that collects each Compose host without searching inside
     * it.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first request in the stub's state, the one the reply test answers.
     */
    private fun demande() = backend.state().getAsJsonArray("tracking_demandes")[0].asJsonObject

    @Test
    fun trackingListsPageThroughRefundsAndShowRequests() {
        val home = suivi()
        assertTrue(texts(home).containsAll(listOf("Décembre 2026", "Soins courants", "18 €")))
        // Audiologie comes from the second page, so it must be absent before any scrolling.
        assertFalse(texts(home).contains("Audiologie"))

        // The first page holds ten refunds: scrolling to its end asks for the next page, whose refund then shows.
        repeat(3) {
            // Each pass jumps far past the list's end, so the end is reached again after the next
            // page is appended.
            shownList(home.window.decorView)!!.scrollBy(0, 100_000)
            settle()
        }
        assertTrue(texts(home).containsAll(listOf("Audiologie", "400 €", "Versé le 01/10/2026")))

        click(home, "Demandes")
        assertTrue(texts(home).containsAll(listOf("Remboursement d'une séance d'ostéopathie", "Question sur un remboursement")))
    }

    /** The tracking list on screen. */
    private fun shownList(view: View): RecyclerView? =
        if (view is RecyclerView && view.isShown && view.adapter is SuiviNotificationAdapter) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownList(g.getChildAt(it)) } }

    @Test
    fun refundDetailShowsItsActsAndTotals() {
        val home = suivi()
        click(home, "Soins courants")
        assertEquals(R.id.remboursementFragment, home.navController.currentDestination!!.id)
        assertTrue(texts(home).containsAll(listOf("Vous avez été remboursé de 18 € pour 2 soins", "Reste à votre charge : 5 €",
            "Consultation généraliste", "Dossier n° R2026011")))
    }

    @Test
    fun refundDetailListsItsLinkedRequestsThenAllTheRequests() {
        val home = suivi()
        click(home, "Soins courants")
        // Expected rows come from the stub: the requests whose numJoachim equals the first
        // refund's noDossier, in stub order.
        val dossier = backend.state().getAsJsonArray("tracking_remboursements")[0].asJsonObject.get("noDossier").asString
        val requests = backend.state().getAsJsonArray("tracking_demandes").map { it.asJsonObject }
        click(home, "Voir les demandes liées")
        assertEquals(requests.filter { it.get("numJoachim").asString == dossier }.map { it.get("objet").asString }, requestRows(home))

        // Closes the linked-requests dialog before opening the full list.
        ShadowDialog.getLatestDialog().onBackPressed()
        settle()
        click(home, "Voir mes demandes de remboursement")
        // The full list opens as a new activity, which AppDriver starts from the intent the home
        // screen fired.
        val list = AppDriver.open(AppDriver.nextStarted())
        settle()
        assertEquals(requests.map { it.get("objet").asString }, requestRows(list))
    }

    /** The subjects of the request lines shown (subject · care · status · date). */
    private fun requestRows(activity: Activity) = texts(activity).filter { " · " in it }.map { it.substringBefore(" · ") }

    @Test
    fun quoteDetailShowsItsAmountsAndActs() {
        val home = suivi()
        click(home, "Devis")
        click(home, "Dentaire")
        assertTrue(texts(home).containsAll(listOf("Analyse de votre devis Devis dentaire", "Il vous resterait 260 € à charge sur 850 €",
            "Dossier n° DV2026002")))

        click(home, "Total des dépenses")
        assertEquals(R.id.devisDetailFragment, home.navController.currentDestination!!.id)
        assertTrue(texts(home).containsAll(listOf("Couronne céramique", "Inlay core")))
    }

    @Test
    fun quotePdfIsDownloadedAndOpened() {
        val home = suivi()
        click(home, "Devis")
        click(home, "Dentaire")
        click(home, "Télécharger le devis")
        // The download asks for a permission first and goes on only once it is granted.
        allow(home)

        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The PDF is opened through a content URI from the app's provider, not a file URI.
        assertEquals("content://com.fendedex.espaceclient.provider/download/devis-DV2026002.pdf", view.data.toString())
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "devis-DV2026002.pdf")
            .readBytes().toString(charset("windows-1252"))
        assertTrue(pdf.startsWith("%PDF"))
        // Parenthesized strings are literal text in the PDF content, here with the amount in
        // French format.
        assertTrue(pdf.contains("(Devis Devis dentaire)") && pdf.contains("(Reste à charge : 260,00 €)"))
    }

    @Test
    fun requestDetailShowsMessagesAndOpensItsAttachment() {
        val home = suivi()
        click(home, "Demandes")
        click(home, "Remboursement d'une séance d'ostéopathie")
        assertEquals(R.id.demandFragment, home.navController.currentDestination!!.id)
        // The request detail is a Compose screen; a draw pass is needed before its texts can be
        // read.
        draw(home)
        assertTrue(texts(home).containsAll(listOf("Merci de nous transmettre la facture de la séance.", "Ostéopathie", "Justificatifs (1)")))

        tapBeside(home, "Justificatifs (1)")
        assertTrue(texts(home).contains("Document 1.pdf"))
        tapBeside(home, "Aperçu indisponible") // the tile's view button
        val view = shadowOf(app).nextStartedActivity
        // The opened file is the attachment saved under the app's files directory.
        assertEquals("content://com.example.espaceclient.provider/files/ordonnance.pdf", view.data.toString())
        val seeded = backend.state().getAsJsonObject("tracking_piecesJointes").getAsJsonObject("PJ-1").get("fichier").asString
        // The saved bytes must equal the stub's base64 seed exactly.
        assertArrayEquals(Base64.getDecoder().decode(seeded), File(app.filesDir, "ordonnance.pdf").readBytes())
    }

    @Test
    fun requestDetailsBackRowReturnsToTheRequests() {
        val home = suivi()
        click(home, "Demandes")
        val requests = home.navController.currentDestination!!.id
        click(home, "Remboursement d'une séance d'ostéopathie")
        draw(home)
        // The top bar's back arrow and title ("Suivi").
        var node: SemanticsNode? = composeRoots(home.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .first { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString("") { t -> t.text } == "Suivi" }
        // The title text carries no click action, so the loop climbs to the nearest ancestor that
        // does; it ends with null at the root.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertEquals(requests, home.navController.currentDestination!!.id)
    }

    @Test
    fun replyToRequestSendsTheMessageWithAnImportedDocument() {
        val home = suivi()
        click(home, "Demandes")
        click(home, "Remboursement d'une séance d'ostéopathie")
        draw(home)
        click(home, "Répondre")
        draw(home)
        assertTrue(texts(home).contains("Ajoutez vos documents (5 maximum)"))
        click(home, "1/")

        // The scanner: the camera is allowed, then a PDF of the device is imported (the scanner SDK refuses every licence).
        val scanning = AppDriver.nextStarted()
        val scan = AppDriver.open(scanning) as FragmentActivity
        allow(scan)
        // A small PDF in app-specific external storage becomes the file the picker returns.
        val invoice = File(app.getExternalFilesDir(null), "facture-osteo.pdf").apply { writeBytes("%PDF-1.4 facture".toByteArray()) }
        click(scan, "Importer un document")
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The sheet's PDF option is found by its text or content description; exactly one view
        // must match, and it must be visible.
        val pdfChoice = ArrayList<View>().also { sheet.findViewsWithText(it, "Importer un PDF", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        assertTrue(pdfChoice.isShown)
        pdfChoice.performClick()
        // Answers the picker intent the option launched with RESULT_OK and the file URI, as a
        // document picker would.
        shadowOf(scan).receiveResult(shadowOf(scan).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(invoice)))
        settle()
        click(scan, "Continuer")
        // Hands the scanner's result code and intent back to the home activity as the result for
        // the intent that started the scanner.
        shadowOf(home).receiveResult(scanning, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        draw(home)

        type(home, "Voici la facture de la séance.")
        draw(home)
        click(home, "Envoyer")
        draw(home)

        // The reply is the last message of the first request in the stub's state.
        val reply = demande().getAsJsonArray("messages").last().asJsonObject
        assertEquals("Voici la facture de la séance.", reply.get("message").asString)
        // Sending the reply is expected to move the request to EN_COURS.
        assertEquals("EN_COURS", demande().get("codeStatut").asString)
        val page = backend.state().getAsJsonObject("tracking_piecesJointes")
            .getAsJsonObject(reply.getAsJsonArray("piecesJointes").single().asJsonObject.get("id").asString)
        assertEquals("application/pdf", page.get("mimeType").asString)
        assertArrayEquals(invoice.readBytes(), Base64.getDecoder().decode(page.get("fichier").asString))
    }
}
