package com.fendedex.espaceclient.app.zalreren

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.AppDriver
import start.BackendJobsTest
import start.ScreenReader
import start.TestAppApplication

/** The simulator's jobs, each run from the launcher by the member of the backend stand-in (a tall screen shows whole results). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class, qualifiers = "h1600dp")
class ZalrerenJobsTest : BackendJobsTest() {

    private lateinit var home: HomeActivity

    /** The window and the dialogs shown over it. */
    private fun windows(): List<View> = listOf(home.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** Compose lays out new content when the window draws, which Robolectric doesn't: ask for a layout pass. */
    private fun settle() = repeat(3) {
        windows().flatMap(::composeRoots).forEach { (it as View).requestLayout() }
        ScreenReader.settle(10)
        windows().flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    private fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)

    /** The Compose nodes on screen, in reading order (a hidden sheet lies below its window). */
    private fun nodes(): List<SemanticsNode> = windows().flatMap { window ->
        composeRoots(window).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { n -> n.boundsInWindow.let { it.width > 0 && it.height > 0 && it.top < window.height && it.bottom > 0 } }
    }

    private fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

    private fun texts() = nodes().map(::text).filter { it.isNotEmpty() }

    /** Clicks the node showing [text] (or the first clickable node after it, such as an icon beside it). */
    private fun click(text: String, after: Boolean = false) {
        val shown = nodes()
        val at = shown.indexOfFirst { text(it) == text }
        assertTrue("$text in ${texts()}", at >= 0)
        var node: SemanticsNode? = if (after) shown.drop(at + 1).first { SemanticsActions.OnClick in it.config } else shown[at]
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Taps [text] with a finger: a touch down then up in its middle, as the screen sends them. */
    private fun touch(text: String) {
        val root = windows().flatMap(::composeRoots).first { r -> walk(r.semanticsOwner.unmergedRootSemanticsNode).any { text(it) == text } }
        val at = walk(root.semanticsOwner.unmergedRootSemanticsNode).first { text(it) == text }.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { (root as View).dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.x, at.y, 0)) }
        settle()
    }

    /** Swipes the scrolling row that holds [text] to its end. */
    private fun swipe(text: String) {
        var node: SemanticsNode? = nodes().first { text(it) == text }
        while (node != null && SemanticsActions.ScrollBy !in node.config) node = node.parent
        node!!.config[SemanticsActions.ScrollBy].action!!.invoke(1000f, 0f)
        settle()
    }

    private fun tap(id: Int) {
        home.findViewById<View>(id).also { assertTrue(it.isShown) }.performClick()
        settle()
    }

    /** Signed in, the Tools tab, its simulator button, then each of [steps]. */
    private fun simulator(vararg steps: String) {
        home = AppDriver.signInAsMember()
        settle()
        tap(R.id.item4)
        tap(R.id.simulerButton)
        steps.forEach { click(it) }
    }

    private fun lastRun(): JsonObject = backend.state().getAsJsonArray("simulations").last().asJsonObject

    private fun assertShown(vararg expected: String) = assertTrue("${expected.toList()} in ${texts()}", texts().containsAll(expected.toList()))

    @Test
    fun envoyerTabOpensTheSimulatorOnTheMembersWhoseCareTreeFitsTheirAge() {
        home = AppDriver.signInAsMember()
        settle()
        tap(R.id.item3)
        tap(R.id.demandeChoiceSimulationButton)
        assertEquals(R.id.zalrerenFragment, home.navController.currentDestination!!.id)
        assertShown("Claire\n(Vous)", "Lucas")

        click("Lucas")
        click("Optique")
        // Lenses are for members of 16 and more, adults' glasses for 18 and more: Lucas, 12, has one care, a child's glasses.
        assertShown("Prix de vos lunettes", "210 €", "- 15 €", "- 195 €", "0 €")
        assertEquals("RCU-0002", lastRun().get("idRcuBeneficiaire").asString)
        assertEquals("G005", lastRun().getAsJsonObject("resultat").get("idGroupeActe").asString)
    }

    @Test
    fun eachLevelOfTheCareTreeRunsTheSimulationOfItsActGroup() {
        simulator("Claire\n(Vous)", "Dentaire", "Prothèses dentaires")
        assertShown("Couronne", "Bridge")
        click("Couronne")

        // The default act group and weighting: 550 € spent, 70 % of 120 € by the social security, the mutual's cap of 300 €.
        assertShown("Couronne sur dent vivante", "550 €", "- 84 €", "- 300 €", "166 €")
        // The total's caption heads the amount; the choice prompt heads the weighting.
        val texts = texts()
        assertTrue(texts.indexOf("Prix de votre prothèse") < texts.indexOf("550 €"))
        assertEquals(texts.indexOf("Choisissez votre matériau :") + 1, texts.indexOf("Céramo-métallique"))

        click("Couronne sur implant")
        assertShown("900 €", "- 75,25 €", "- 350 €", "474,75 €")
        assertEquals("G002", lastRun().getAsJsonObject("resultat").get("idGroupeActe").asString)
        assertEquals("Sc001", lastRun().get("idSousCategorie").asString)
    }

    /** Types [amount] in the amount field that the pencil after [shown] opens, then the keyboard's Done key. */
    private fun editAmount(shown: String, amount: String) {
        click(shown, after = true)
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(amount))
        settle()
        val editor = windows().flatMap(::composeRoots).map { it as View }.first { it.hasFocus() }
        editor.onCreateInputConnection(EditorInfo())!!.performEditorAction(EditorInfo.IME_ACTION_DONE)
        settle()
    }

    @Test
    fun tappingAnotherActGroupRunsItsSimulation() {
        simulator("Claire\n(Vous)", "Dentaire", "Prothèses dentaires", "Couronne")
        touch("Couronne sur implant")

        assertShown("900 €", "- 75,25 €", "- 350 €", "474,75 €")
        assertEquals("G002", lastRun().getAsJsonObject("resultat").get("idGroupeActe").asString)
    }

    @Test
    fun newAmountRunsTheSimulationWithIt() {
        simulator("Claire\n(Vous)", "Dentaire", "Prothèses dentaires", "Couronne")
        editAmount("550 €", "400")

        assertShown("400 €", "- 84 €", "- 300 €", "16 €")
        assertEquals(400.0, lastRun().get("depense").asDouble, 0.0)
    }

    @Test
    fun clearedAmountRunsTheSimulationAtTheAveragePrice() {
        simulator("Claire\n(Vous)", "Dentaire", "Prothèses dentaires", "Couronne")
        val runs = backend.state().getAsJsonArray("simulations").size()
        editAmount("550 €", "")

        assertEquals(runs + 1, backend.state().getAsJsonArray("simulations").size())
        assertFalse(lastRun().has("depense"))
        assertShown("550 €", "- 84 €", "- 300 €", "166 €")
    }

    @Test
    fun frameAmountRunsTheOpticsSimulationWithItBesideTheLensesAveragePrice() {
        simulator("Claire\n(Vous)", "Optique", "Lunettes")
        // The total's pencil unfolds the frame and lenses amounts.
        click("300 €", after = true)
        editAmount("100 €", "150")

        // Frame 150 € (3 € by the social security, the cap of 100 €), lenses 200 € (12 €, 150 €).
        assertShown("350 €", "- 15 €", "- 250 €", "85 €")
        assertEquals(150.0, lastRun().get("depenseMonture").asDouble, 0.0)
    }

    @Test
    fun anotherWeightingRunsAgainAndTheDialogCloses() {
        simulator("Claire\n(Vous)", "Dentaire", "Prothèses dentaires", "Couronne", "Céramo-métallique")
        assertShown("Tout céramique")
        click("Céramique")

        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertShown("Céramique", "750 €", "- 84 €", "- 400 €", "266 €")
        assertEquals("2", lastRun().get("ponderation").asString)
    }

    @Test
    fun helpSheetSimulatesWithTheActGroupOfItsGuide() {
        simulator("Claire\n(Vous)", "Optique", "Lunettes")
        // Lenses 200 € and frame 100 € at the standard weighting.
        assertShown("Verres simples", "300 €", "- 15 €", "- 247 €", "38 €")
        swipe("Verres complexes")
        click("Verres complexes", after = true)
        assertShown("Besoin d’aide sur les actes proposés ?", "Fortes corrections", "Questions fréquentes")

        click("Je simule avec cet acte")
        assertShown("400 €", "- 27 €", "- 297 €", "76 €")
        // One run with the guide's act group.
        assertEquals(1, backend.state().getAsJsonArray("simulations").count { it.asJsonObject.get("idGroupeActe")?.asString == "G002" && it.asJsonObject.get("idPoste").asString == "P003" })
    }

    @Test
    fun networkPageShowsItsSavingsAndAdvantagesThenTheSwitchShowsTheOutOfNetworkPage() {
        simulator("Claire\n(Vous)", "Dentaire", "Prothèses dentaires", "Bridge")
        // In the network the bridge costs at most 1 200 €: 70 % of 279,50 € by the social security, the mutual's cap of 700 €;
        // out of it, the average 1 500 € leaves 300 € more to pay.
        assertShown("Avec Kalixia", "1\u202F200 €", "- 195,65 €", "- 700 €", "304,35 €", "Soit 300 € d’économie\navec le réseau Kalixia")
        click("LES AVANTAGES")
        assertShown("Des tarifs négociés chez les chirurgiens-dentistes partenaires", "Le tiers payant sur la part de votre mutuelle")
        val pages = lastRun().getAsJsonObject("resultat").getAsJsonArray("simulationDetails").map { it.asJsonObject.get("reseau").asString }
        assertEquals(listOf("KALIXIA", "HORS_KALIXIA"), pages)

        val shown = nodes()
        val switch = shown.take(shown.indexOfFirst { text(it) == "Avec Kalixia" }).last { SemanticsProperties.ToggleableState in it.config }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        assertShown("1\u202F500 €", "- 195,65 €", "- 700 €", "604,35 €")
        assertTrue(texts().none { it.startsWith("Soit ") || it == "LES AVANTAGES" })
    }

    @Test
    fun frequentQuestionsOfTheCareOpenInTheSheet() {
        simulator("Claire\n(Vous)", "Optique", "Lunettes", "Questions fréquentes")
        assertShown("Comment lire mon devis optique ?", "Toutes les questions")
    }

    @Test
    fun failedSimulationShowsItsErrorAndRestarts() {
        simulator("Claire\n(Vous)", "Dentaire", "Implantologie")
        // No average price for an implant and no spend: the simulation can't be made (S002).
        assertShown("Votre simulation n'a pas pu aboutir. Consultez la FAQ ou recommencez.")
        assertEquals("S002", lastRun().get("erreur").asString)

        click("Recommencer")
        click("Dentaire")
        click("Implantologie")
        assertShown("Votre simulation n'a pas pu aboutir. Consultez la FAQ ou recommencez.")
        assertEquals(2, backend.state().getAsJsonArray("simulations").count { it.asJsonObject.get("idCategorie").asString == "C002" && it.asJsonObject.has("erreur") } )
    }
}
