package com.fendedex.espaceclient.app.zalreren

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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import start.ScreenReader
import start.TestAppApplication
import java.time.Duration

/** The simulator's jobs, each run from the launcher as the returning demo member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class ZalrerenJobsTest {

    /** Compose lays out new content when the window draws, which Robolectric doesn't: ask for a layout pass. */
    private fun relayout(activity: HomeActivity) = repeat(3) {
        roots(activity.window.decorView).forEach { (it as View).requestLayout() }
        settle()
    }

    private fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** The Tools tab, then its "simulate" button. */
    private fun simulator(): HomeActivity {
        AppDriver.signInAsDemoMember()
        val home = AppDriver.startFromLauncher().first { it is HomeActivity } as HomeActivity
        settle()
        home.findViewById<View>(R.id.item4).performClick()
        settle()
        home.findViewById<View>(R.id.simulerButton).performClick()
        settle()
        return home
    }

    private fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)

    private fun HomeActivity.nodes(): List<SemanticsNode> {
        return roots(window.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    @Test
    fun simulatorOpensOnTheFamilyMembersGrid() {
        val home = simulator()

        assertEquals(R.id.zalrerenFragment, home.navController.currentDestination!!.id)
        // The demo members arrived: the grid of family members stands instead of the loader.
        val nodes = home.nodes()
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.CollectionInfo) != null })
        assertTrue(nodes.none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null })
        assertTrue(nodes.any { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }

    @Test
    fun choosingAFamilyMemberShowsTheCarePosts() {
        val home = simulator()
        relayout(home)

        ScreenReader.click(home, "Marie")
        relayout(home)

        val texts = ScreenReader.texts(home)
        assertTrue(texts.contains("Quel type de soin ?"))
        assertTrue(texts.contains("Optique"))
    }

    @Test
    fun walkingTheCareTreeRunsTheSimulationAndShowsItsResult() {
        val home = simulator()
        relayout(home)
        ScreenReader.click(home, "Marie")
        relayout(home)
        ScreenReader.click(home, "Optique")
        relayout(home)
        assertTrue(ScreenReader.texts(home).containsAll(listOf("Quelle catégorie de soin ?", "Lunettes", "Lentilles")))

        ScreenReader.click(home, "Lunettes")
        relayout(home)

        // The demo run: 150 € total, 60 € by the mutual, 40 € by the social security, 50 € left to pay,
        // under the first demo weighting; the help's FAQ footer follows.
        val texts = ScreenReader.texts(home)
        assertTrue(texts.containsAll(listOf("Résultats pour votre situation", "150 €", "- 60 €", "- 40 €", "50 €", "Standard")))
        assertTrue(texts.contains("Questions fréquentes"))
    }

    @Test
    fun choosingAnotherWeightingRunsTheSimulationAgain() {
        val home = simulator()
        for (step in listOf("Marie", "Optique", "Lunettes", "Standard")) {
            relayout(home)
            ScreenReader.click(home, step)
        }
        relayout(home)

        // The weightings open in a dialog of radio buttons; picking the second runs the simulation with it.
        val dialog = ShadowDialog.getLatestDialog()
        val nodes = roots(dialog.window!!.decorView).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        var node: SemanticsNode? = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Haut de gamme" }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        relayout(home)

        assertTrue(ScreenReader.texts(home).contains("Haut de gamme"))
    }

    @Test
    fun frequentQuestionsOpenInTheHelpSheet() {
        val home = simulator()
        for (step in listOf("Marie", "Optique", "Lunettes", "Questions fréquentes")) {
            relayout(home)
            ScreenReader.click(home, step)
        }
        relayout(home)

        // The demo help content's FAQ for the optical post, with its button to all questions.
        val texts = ScreenReader.texts(home)
        assertTrue(texts.contains("Comment lire mon devis optique ?"))
        assertTrue(texts.contains("Toutes les questions"))
    }
}
