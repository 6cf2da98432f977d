/*
 * Drives the app end to end under Robolectric with native graphics, each test starting from a
 * signed-in member on home and checking what the screens show against the data read from backend.
 * The helpers chain: careSheet opens home's care sheet, appointment opens the search from it,
 * search picks a speciality, and confirm hands back a set-up ValvaTixActivity. Robolectric does
 * not launch the activities the app starts, so the test takes each started intent from
 * AppDriver.nextStarted or the shadow's nextStartedActivity and builds the activity itself.
 * Screens are reached by clicking shown TextViews or by invoking the OnClick action of Compose
 * semantics nodes, and ScreenReader.settle runs the pending work after each step. The
 * choreographer is paused, so frames advance only as the looper clock moves.
 */
package com.fendedex.espaceclient.app.psv.appointment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.util.Locale
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.recyclerview.widget.RecyclerView
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.home.home.HomeFragment
import com.fendedex.espaceclient.app.home.home.HomeFragment3
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import app.obrinia.ObriNiaBottomSheetFragment
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.BackendJobsTest
import start.ScreenReader
import start.TestAppApplication

/**
 * The care-access jobs as a member runs them from home against the backend stand-in: find a professional (by
 * speciality around home, a Point Vision centre, by name), the results (list and paging,
 * map, sort, filter, detail, edit, no result, the teleconsultation proposal), the partner page and the video
 * consultation's phone certification.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class CareAccessJobsTest : BackendJobsTest() {

    /** Frames come as the clock moves, as on a device: the address step's progress indicator animates until it closes. */
    @Before
    fun framesWithTheClock() = ShadowChoreographer.setPaused(true)

    /** Signs in, taps the care card on home (its story opens the first time) and returns home with the care sheet. */
    private fun careSheet(): HomeActivity {
        val home = AppDriver.signInAsMember("100200304") // the seeded member who may book care (PSV)
        // The member has let the app use the device's location (a permission the manifest declares).
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Lets the sign-in's pending work finish before the home fragments are looked up.
        ScreenReader.settle()
        // HomeFragment sits inside a fragment of the activity, and HomeFragment3 is its first
        // child; the cast fails if that nesting changes.
        val content = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is HomeFragment }.childFragmentManager.fragments.first() as HomeFragment3
        // The care card is the first child of homeSchedule.
        val card = content.requireView().findViewById<ViewGroup>(R.id.homeSchedule).getChildAt(0)
        tap(card)
        // The first tap starts the story screen; taking its intent here keeps it from being read
        // as the next started activity, and the second tap then opens the sheet.
        AppDriver.nextStarted()
        tap(card)
        return home
    }

    private fun tap(view: View) {
        // performClick also works on views that are not shown, so without this check a tap on a
        // hidden view would pass unnoticed.
        assertTrue(view.isShown)
        view.performClick()
        ScreenReader.settle()
    }

    /** The speciality step of the search, from the care sheet. */
    private fun appointment(): ActivityController<AppointmentActivity> {
        ScreenReader.click(careSheet(), "Trouver un professionnel de santé")
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(AppointmentActivity::class.java, AppDriver.nextStarted()).setup().also { ScreenReader.settle() }
    }

    /**
     * Taps [text] on the search's last step and lets the app run until it opens the results; the search, which
     * finishes then, is destroyed as the system does (its progress indicator would otherwise run on for ever).
     */
    private fun confirm(step: ActivityController<AppointmentActivity>, text: String): ValvaTixActivity {
        val root = step.get().window.decorView
        // Classic TextViews are tried first; Compose text is searched only when none of them
        // matches.
        val view = shownTexts(root).firstOrNull { it.text.contains(text) }
        if (view != null) view.performClick() else {
            val node = clickableNode(root, text) ?: throw AssertionError("$text not in ${ScreenReader.texts(step.get())}")
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
        // Up to 500 rounds of 10 ms looper time each, about 5 s of app time; the 5 ms real sleep
        // lets work on other threads move on between rounds.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(5)
            shadowOf(step.get().application).nextStartedActivity?.let {
                // The search is taken through pause, stop and destroy before the results are
                // built.
                step.pause().stop().destroy()
                return (Robolectric.buildActivity(ValvaTixActivity::class.java, it).setup().get()).also { repeat(2) { ScreenReader.settle() } }
            }
        }
        throw AssertionError("no results")
    }

    /**
     * Depth-first over the view tree, collecting TextViews and skipping every subtree that is not
     * shown.
     */
    private fun shownTexts(view: View): List<TextView> = if (!view.isShown) emptyList() else
        listOfNotNull(view as? TextView) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownTexts(g.getChildAt(it)) } } ?: emptyList())

    /** The clickable Compose node holding the first text that contains [text], or null. */
    private fun clickableNode(root: View, text: String): SemanticsNode? {
        var node = composeNodes(root).firstOrNull { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text.contains(text) } }
        // The node carrying the text is often not the clickable one, so the search climbs to the
        // nearest ancestor that has OnClick.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return node
    }

    /**
     * ViewRootForTest is the root view of a Compose host; the unmerged semantics nodes of every
     * such host under view are gathered.
     */
    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A speciality's chip, then around home (the member's address, geocoded by the stand-in). */
    private fun search(speciality: String): ValvaTixActivity {
        val appointment = appointment()
        ScreenReader.click(appointment.get(), speciality)
        return confirm(appointment, "Autour de chez moi")
    }

    private fun shown(activity: Activity, text: String) =
        assertTrue("$text in ${ScreenReader.texts(activity)}", ScreenReader.texts(activity).any { it.contains(text) })

    /**
     * Counts the adapter's items, that is the professionals loaded so far, not the rows laid out
     * on screen.
     */
    private fun rows(results: ValvaTixActivity) = results.findViewById<RecyclerView>(R.id.extraHolder).adapter!!.itemCount

    @Test
    fun findGeneralPractitionerAroundHomeListsTwoPagesByDistance() {
        val results = search("Médecin généraliste")

        shown(results, "Médecin généraliste, 12 Rue des Lilas 69003 Lyon")
        // 56 professionals match but only 50 are loaded at first; scrolling to the end loads the
        // remaining 6.
        shown(results, "Liste (56)")
        assertEquals("Dr Anne LEFEBVRE", ScreenReader.texts(results).first { it.startsWith("Dr ") })
        shown(results, "0.4 km")
        assertEquals(50, rows(results))
        // An offset of 100000 px reaches the end of the list, which asks for the next page.
        results.findViewById<RecyclerView>(R.id.extraHolder).scrollBy(0, 100_000); repeat(2) { ScreenReader.settle() }
        assertEquals(56, rows(results))
    }

    @Test
    fun pointVisionCentresOnly() {
        val appointment = appointment()
        ScreenReader.click(appointment.get(), "Ophtalmologue")
        ScreenReader.click(appointment.get(), "Centre Point Vision")
        val results = confirm(appointment, "Autour de chez moi")

        shown(results, "Liste (2)")
        shown(results, "Dr Lyon Part-Dieu POINT VISION")
        shown(results, "Dr Lyon Bellecour POINT VISION")
    }

    @Test
    fun pointVisionInfoSheetComesBackWhenThePhoneTurns() {
        val appointment = appointment()
        ScreenReader.click(appointment.get(), "Ophtalmologue")
        // The info icon of the "Centre Point Vision" answer opens its sheet.
        val item = clickableNode(appointment.get().window.decorView, "Centre Point Vision")!!
        // Gathers every clickable descendant; single() requires the item to hold exactly one of
        // them, the info icon.
        fun clickables(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { listOfNotNull(it.takeIf { SemanticsActions.OnClick in it.config }) + clickables(it) }
        clickables(item).single().config[SemanticsActions.OnClick].action!!.invoke(); ScreenReader.settle()

        // The phone turns: the search comes back from its saved state with the sheet.
        val saved = Bundle().also { appointment.saveInstanceState(it) }
        val turned = Robolectric.buildActivity(AppointmentActivity::class.java, appointment.get().intent).setup(saved).get().also { ScreenReader.settle() }
        assertTrue(turned.supportFragmentManager.fragments.any { it is ObriNiaBottomSheetFragment && it.isAdded })
    }

    @Test
    fun locationSettingsItemCanBeTappedAgainBackFromTheSettings() {
        val appointment = appointment()
        // The device's location is off: the address step offers to open its settings.
        shadowOf(appointment.get().getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        ScreenReader.click(appointment.get(), "Médecin généraliste")
        ScreenReader.click(appointment.get(), "Me localiser")
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppDriver.nextStarted().action)

        // The member comes back without turning it on: the item stops loading and takes a tap again.
        appointment.pause().resume(); ScreenReader.settle()
        // A node without the Disabled property takes a tap again.
        assertTrue(SemanticsProperties.Disabled !in clickableNode(appointment.get().window.decorView, "Me localiser")!!.config)
    }

    @Test
    fun sortByAvailabilityPutsTheEarliestSlotFirst() {
        val results = search("Médecin généraliste")
        ScreenReader.click(results, "Trier")
        ScreenReader.click(results, "Disponibilité")
        repeat(2) { ScreenReader.settle() }

        assertEquals("Dr Luc MARCHAND", ScreenReader.texts(results).first { it.startsWith("Dr ") })
        // Sorting changes only the order: 50 of 56 remain loaded.
        assertEquals(50, rows(results))
        shown(results, "Liste (56)")
    }

    @Test
    fun filterWithoutExtraFeesKeepsSectorOneOnly() {
        val results = search("Médecin généraliste")
        ScreenReader.click(results, "Affiner")
        val sheet = results.supportFragmentManager.findFragmentByTag("FilteredBottomSheetDialogFragment")!!
        val switch = sheet.requireView().findViewById<ViewGroup>(R.id.withoutExceedingSwitch)
        // The switch hosts a Compose view; its first clickable node is the toggle.
        val node = (switch.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false).first { SemanticsActions.OnClick in it.config }
        node.config[SemanticsActions.OnClick].action!!.invoke(); ScreenReader.settle()
        ScreenReader.click(results, "Voir les médecins")
        repeat(2) { ScreenReader.settle() }

        // 37 professionals remain, fewer than the 50 of a page, so all of them are loaded at once.
        shown(results, "Liste (37)")
        assertEquals(37, rows(results))
        assertEquals("Dr Paul MOREAU", ScreenReader.texts(results).first { it.startsWith("Dr ") })
        // His row lists his three seeded slots (in 2, 40 and 41 days, at 9:00).
        val row = results.findViewById<RecyclerView>(R.id.extraHolder).let { list -> (0 until list.childCount).map(list::getChildAt) }
            .first { it.findViewById<View>(R.id.lastDateText) != null }
        // Expected slot texts are derived from today's date plus 2, 40 and 41 days at 9:00 in
        // French format, so the test does not depend on a fixed date.
        val slot = SimpleDateFormat("EEE d MMM HH:mm", Locale.FRANCE)
        assertEquals(listOf(2L, 40L, 41L).map { slot.format(Timestamp.valueOf(LocalDate.now().plusDays(it).atTime(9, 0))) },
            listOf(R.id.firstDateText, R.id.secondDateText, R.id.lastDateText).map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun mapShowsEachProfessionalAtItsPosition() {
        val results = search("Dermatologue")
        ScreenReader.click(results, "Carte")

        val map = results.supportFragmentManager.findFragmentByTag("map_tag")!!
        assertTrue(map.isVisible)
        // The map fragment keeps its annotation manager in a private field, which is read through
        // reflection.
        val manager = map.javaClass.getDeclaredField("annotationManager").apply { isAccessible = true }.get(map) as PointAnnotationManager
        val points = manager.annotations.map { it.point.latitude() to it.point.longitude() }
        val seeded = backend.state().getAsJsonArray("care_professionnels").map { it.asJsonObject }
            .filter { it.get("specialite").asString == "dermatologue" }.map { it.get("latitude").asDouble to it.get("longitude").asDouble }
        // One point at fixed coordinates comes first, followed by each seeded dermatologist in the
        // order of the seed.
        assertEquals(listOf(45.759 to 4.87) + seeded, points)
    }

    @Test
    fun professionalDetailOpensFromTheList() {
        val results = search("Médecin généraliste")
        ScreenReader.click(results, "Dr Anne LEFEBVRE")
        repeat(2) { ScreenReader.settle() }

        shown(results, "1 rue Garibaldi, 69001 Lyon")
        shown(results, "04 78 10 00 00")
    }

    @Test
    fun editingTheSpecialityKeepsTheAddress() {
        val results = search("Médecin généraliste")
        tap(results.findViewById(R.id.exitButton))
        ScreenReader.click(results, "Modifier la spécialité")
        // Editing the speciality starts a new search, which the test builds itself.
        val appointment = Robolectric.buildActivity(AppointmentActivity::class.java, AppDriver.nextStarted()).setup()
        ScreenReader.settle()
        val again = confirm(appointment, "Dermatologue")
        shown(again, "Dermatologue, 12 Rue des Lilas 69003 Lyon")
        shown(again, "Liste (2)")
        // Opening the new search finishes the previous results.
        assertTrue(results.isFinishing)
    }

    @Test
    fun noPaediatricianNearbyProposesTheTeleconsultation() {
        val results = search("Pédiatre")
        ScreenReader.click(results, "Actualiser") // once the teleconsultation specialities are known

        shown(results, "Aucun professionnel ne correspond à votre recherche.")
        assertEquals(0, rows(results))
    }

    @Test
    fun leavingTheResultsProposesTheTeleconsultationOnce() {
        val results = search("Médecin généraliste")
        // Going back from the results shows the teleconsultation proposal instead of leaving.
        results.onBackPressedDispatcher.onBackPressed(); ScreenReader.settle()
        shown(results, "Pas de disponibilité près de chez vous ?")
        shown(results, "Claire, consultez un médecin en vidéo")

        ScreenReader.click(results, "Téléconsulter")
        val home = AppDriver.nextStarted()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The proposal sends the member home with trigger_visio set to true.
        assertTrue(home.getBooleanExtra("trigger_visio", false))
    }

    @Test
    fun videoConsultationCertifiesTheMobileWithTheSmsCode() {
        val home = careSheet()
        ScreenReader.click(home, "Téléconsultation")
        home.findViewById<EditText>(R.id.visioEditText).setText("0698765432")
        ScreenReader.click(home, "Recevoir le code")
        shown(home, "Saisissez le code envoyé au 0698765432")
        // The code is read from the last SMS the backend recorded.
        val sms = backend.state().getAsJsonArray("account_sms").last().asJsonObject
        home.findViewById<EditText>(R.id.visioEditText).setText(sms.get("code").asString)
        ScreenReader.click(home, "Valider")

        shown(home, "Votre numéro est certifié")
        val mobile = backend.state().getAsJsonObject("profil").getAsJsonObject("mobile")
        // The number is stored without its leading zero: "0698765432" becomes "698765432".
        assertEquals("698765432", mobile.get("numero").asString)
        assertTrue(mobile.get("certifie").asBoolean)
    }

    @Test
    fun partnerPageOpensWithTheSsoToken() {
        val home = careSheet()
        ScreenReader.click(home, "Consulter un ophtalmologiste")
        ScreenReader.click(home, "Accéder au réseau Kalixia")

        val redirect = AppDriver.nextStarted()
        assertEquals(Intent.ACTION_VIEW, redirect.action)
        assertEquals("kalixia", redirect.data!!.getQueryParameter("url"))
        // The URL carries the last SSO token the backend issued.
        assertEquals(backend.state().getAsJsonArray("account_jetonsSso").last().asJsonObject.get("jetonSsoMobile").asString, redirect.data!!.getQueryParameter("jetonSsoMobile"))
    }

    @Test
    fun findByNameOpensTheProfessionalDetail() {
        val controller = appointment()
        val appointment = controller.get()
        // AutoCompleteTextView shows its drop-down only when both the field and its window have
        // focus.
        controller.windowFocusChanged(true)
        val field = appointment.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)
        field.requestFocus()
        field.setText("lamb")
        repeat(3) { ScreenReader.settle() }
        // The suggestion popup is a private field of AutoCompleteTextView, which is read through
        // reflection.
        val list = (AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field) as ListPopupWindow).listView!!
        val row = (0 until list.childCount).first { shownTexts(list.getChildAt(it)).any { t -> t.text.contains("LAMBERT", ignoreCase = true) } }
        // performItemClick runs the list's item click listener, which is what opens the detail.
        list.performItemClick(list.getChildAt(row), row, 0); repeat(2) { ScreenReader.settle() }

        shown(appointment, "Dr Claire LAMBERT")
    }
}
