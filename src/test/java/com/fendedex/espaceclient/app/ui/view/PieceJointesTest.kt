/*
 * Checks the attachments section rendered through ComposeHost. Its title counts the items, and
 * when expanded it lists every name, with a tap on an item's button calling that item's callback.
 * When collapsed it shows only the title, and each item's icon is chosen from its file extension.
 */
package com.fendedex.espaceclient.app.ui.view

import com.fendedex.espaceclient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PieceJointesTest {
    @Test
    fun sectionListsTheAttachmentsAndOpensTheOneTapped() {
        val opened = mutableListOf<String>()
        // Each item's callback records its own name, so the opened list shows which item was
        // tapped.
        val items = listOf("Ordonnance.pdf", "Facture.jpg", "Note.doc").map { PieceJointesUI(it, it) { opened += it } }
        val toggles = mutableListOf<Boolean>()
        val host = ComposeHost { renderPiecesJointes(items, isExpanded = true, onClickSection = { toggles += it }) }
        host.idle()
        val texts = host.texts()
        assertTrue("Justificatifs (3)" in texts)
        assertTrue(texts.containsAll(listOf("Ordonnance.pdf", "Facture.jpg", "Note.doc")))
        // The chevron comes first, then one view button per attachment, in list order.
        val clickables = host.clickables()
        // One chevron plus three attachment buttons gives four.
        assertEquals(4, clickables.size)
        // Index 2 is the second attachment's button, since the chevron is at 0.
        host.click(clickables[2])
        assertEquals(listOf("Facture.jpg"), opened)
        host.click(clickables[0])
        // Tapping the chevron of an expanded section reports false, the requested new state.
        assertEquals(listOf(false), toggles)
    }

    @Test
    fun collapsedSectionShowsOnlyItsTitle() {
        val host = ComposeHost { renderPiecesJointes(listOf(PieceJointesUI("Ordonnance.pdf")), isExpanded = false) }
        assertEquals(listOf("Justificatifs (1)"), host.texts())
    }

    @Test
    fun iconFollowsTheFileExtension() {
        // Case does not matter: "JPEG" in capitals maps to the jpg icon, and ".doc" falls back to
        // the generic document icon.
        assertEquals(R.drawable.ic_illustratif_jpg, PieceJointesUI("photo.JPEG").getIconRes())
        assertEquals(R.drawable.ic_illustratif_pdf, PieceJointesUI("ordonnance.pdf").getIconRes())
        assertEquals(R.drawable.ic_illustratif_document, PieceJointesUI("note.doc").getIconRes())
    }
}
