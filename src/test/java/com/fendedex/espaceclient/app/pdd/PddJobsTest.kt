package com.fendedex.espaceclient.app.pdd

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.ScreenReader
import start.TestAppApplication
import java.time.Duration

/** The rights-continuation (PDD) jobs, each run from the launcher as the returning demo member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class PddJobsTest {

    /** Runs a bounded number of main-looper tasks while the clock moves on (endless animations never block it). */
    private fun settle() = repeat(100) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    private fun HomeActivity.nodes(): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
        return roots(window.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Compose lays out new content only when the window draws: asks each Compose root for a layout and idles. */
    private fun HomeActivity.relayout() = repeat(3) {
        fun roots(v: View): List<View> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        (listOf(window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.window?.decorView))
            .flatMap(::roots).forEach { it.requestLayout() }
        settle()
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

    private fun HomeActivity.texts() = nodes().map { it.text() }.filter { it.isNotBlank() }

    /** Clicks the Compose node showing [text] (or its clickable parent). */
    private fun HomeActivity.click(text: String) {
        var node: SemanticsNode? = nodes().first { it.text().contains(text) }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The home's rights-ending notification, its sheet, then the sheet's action into the PDD journey. */
    private fun pdd(): HomeActivity {
        AppDriver.signInAsDemoMember()
        val home = AppDriver.startFromLauncher().first { it is HomeActivity } as HomeActivity
        ScreenReader.settle()
        home.findViewById<View>(R.id.homePddConter).performClick()
        ScreenReader.settle()
        ScreenReader.click(home, "Fin de droits")
        return home
    }

    @Test
    fun rightsEndingSheetOpensTheLandingPage() {
        val home = pdd()

        assertEquals(R.id.pddFragment, home.navController.currentDestination!!.id)
        val texts = home.texts()
        assertTrue(texts.contains("Maintien des droits pour 2027"))
        assertTrue(texts.contains("Commencer"))
    }

    /** From the landing page, "Commencer" then the beneficiary Lucas. */
    private fun HomeActivity.chooseLucas() {
        relayout()
        ScreenReader.click(this, "Commencer")
        relayout()
        ScreenReader.click(this, "Lucas")
        relayout()
    }

    @Test
    fun choosingTheBeneficiaryOffersToKeepOrRemoveHim() {
        val home = pdd()
        home.relayout()
        ScreenReader.click(home, "Commencer")
        home.relayout()
        assertTrue(ScreenReader.texts(home).containsAll(listOf("Marie", "Lucas")))

        ScreenReader.click(home, "Lucas")
        home.relayout()

        val texts = ScreenReader.texts(home)
        assertTrue(texts.contains("Que souhaitez-vous faire ?"))
        assertTrue(texts.any { it.startsWith("Maintenir") && it.contains("Lucas") })
        assertTrue(texts.any { it.startsWith("Retirer") && it.contains("Lucas") })
    }

    @Test
    fun choosingTheSituationAsksForItsProofDocument() {
        val home = pdd()
        home.chooseLucas()
        ScreenReader.click(home, "Maintenir")
        home.relayout()
        assertTrue(ScreenReader.texts(home).containsAll(listOf("Quelle est la situation de Lucas ?", "Étudiant", "Apprenti")))

        ScreenReader.click(home, "Étudiant")
        home.relayout()

        val texts = ScreenReader.texts(home)
        assertTrue(texts.containsAll(listOf("Merci de fournir le justificatif suivant :", "Certificat de scolarité", "Pièces jointes (0/2)")))
    }

    @Test
    fun removingTheBeneficiarySendsTheRequestAndConfirmsIt() {
        val home = pdd()
        home.chooseLucas()
        ScreenReader.click(home, "Retirer")
        home.relayout()
        assertTrue(ScreenReader.texts(home).containsAll(listOf("Vérifiez votre demande avant de l'envoyer", "Retrait du bénéficiaire")))

        ScreenReader.click(home, "Valider ma demande")
        home.relayout()

        val texts = ScreenReader.texts(home)
        assertTrue(texts.contains("Demande envoyée"))
        assertTrue(texts.contains("La demande de radiation de Lucas a bien été prise en compte."))
    }
}
