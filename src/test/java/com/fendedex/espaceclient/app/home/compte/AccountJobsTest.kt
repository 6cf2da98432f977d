/*
 * Drives the signed-in home screen under Robolectric through the account, RIB, card, coverage and
 * settings jobs, then checks both the text on screen and the JSON state held by the backend that
 * AppDriver starts. Before each test, signIn starts that backend, signs the member in, gives the
 * window focus and settles. After each test, stopBackend stops it. Every helper works on the
 * shared `home` and `backend`: shown() gathers the visible views of all of home's windows,
 * click/tap/type act on them, and each helper ends with ScreenReader.settle() so the next lookup
 * sees the result. Intents the app starts are read back with started(), and saved PDFs with
 * saved().
 */
package com.fendedex.espaceclient.app.home.compte

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import com.fendedex.espaceclient.AppApplication
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowViewRootImpl
import start.AppDriver
import start.ScreenReader
import start.TestAppApplication
import stubs.BackendStub
import java.io.File

/** The account, card, coverage and settings jobs, each run from home by the stand-in's member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class AccountJobsTest {

    /**
     * Made anew for each test in signIn and stopped in stopBackend. Its state() is the JSON that
     * the assertions read after each job.
     */
    private lateinit var backend: BackendStub
    /**
     * The activity the driver signed in. The mail-link test reassigns it to the activity rebuilt
     * from the deep link, so the helpers that run later act on that new activity.
     */
    private lateinit var home: Activity

    @Before
    fun signIn() {
        backend = AppDriver.startBackend()
        home = AppDriver.signInAsMember()
        // The device gives the foreground window the focus (an address field's suggestions show only then).
        val decor = home.window.decorView
        // getViewRootImpl is not public, so it is called by reflection, and the Robolectric shadow
        // of the returned root is told that the window gained focus.
        Shadow.extract<ShadowViewRootImpl>(decor.javaClass.getMethod("getViewRootImpl").invoke(decor)).callWindowFocusChanged(true)
        ScreenReader.settle()
    }

    @After
    fun stopBackend() = backend.stop()

    /**
     * Unwraps ContextWrapper layers recursively until it reaches an Activity. It returns null when
     * the chain ends without one, so windows whose context is not tied to an activity are dropped
     * by the filter in shown().
     */
    private fun Context.activity(): Context? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    /** The shown views of home's windows (the activity's, its dialogs' and its pop-ups'), topmost window first. */
    private fun shown(): List<View> {
        // WindowManagerGlobal is not public API, so its singleton and its private mViews list of
        // every window root in the process are read by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // Keeps only the roots whose context unwraps to `home`, with the activity's own decor view
        // put first. Reversing the list puts the windows added last (dialogs, pop-ups) first, so
        // the callers' first { } picks the match in the topmost window.
        return (listOf(home.window.decorView) + roots.filterIsInstance<View>().filter { it.context.activity() === home }).reversed().flatMap { it.shownViews() }
    }

    /**
     * Depth-first, parent before children. The walk stops at any view that isn't shown, because
     * isShown is false for a hidden view and for every view below it.
     */
    private fun View.shownViews(): List<View> = if (!isShown) emptyList()
        else listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).shownViews() } } ?: emptyList())

    /**
     * Texts come in the same topmost-first order, so any/contains checks look across every open
     * window.
     */
    private fun texts() = shown().filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the shown text [text]: its clickable view, or its row in a list. */
    private fun click(text: String) {
        // Matches by substring, so click("12 Rue des Lilas") hits the row "12 Rue des Lilas, 69003
        // Lyon". first throws NoSuchElementException when no shown text matches.
        var target: View = shown().filterIsInstance<TextView>().first { it.text.contains(text) }
        // Climbs to the nearest ancestor that has a click listener. It stops early at a direct
        // child of an AdapterView (a list row) or at the root.
        while (!target.hasOnClickListeners() && target.parent !is AdapterView<*> && target.parent is View) target = target.parent as View
        (target.parent as? AdapterView<*>)?.let { it.performItemClick(target, it.getPositionForView(target), 0) } ?: target.performClick()
        ScreenReader.settle()
    }

    /**
     * When `within` is given, only that view's shown subtree is searched, so the first view with
     * the id is taken inside it rather than across all windows.
     */
    private fun tap(id: Int, within: View? = null) {
        ((within?.shownViews() ?: shown()).first { it.id == id }).performClick()
        ScreenReader.settle()
    }

    /**
     * The id may belong to a wrapper layout rather than the field itself. In that case, the first
     * shown EditText under it receives the text.
     */
    private fun type(id: Int, text: String) {
        val field = shown().first { it.id == id }
        (field as? EditText ?: field.shownViews().filterIsInstance<EditText>().first()).setText(text)
        ScreenReader.settle()
    }

    /**
     * The back press goes through the dispatcher, so any registered back callbacks run, as they
     * would for a real back press. The cast is needed because `home` is typed as Activity.
     */
    private fun back() {
        (home as HomeActivity).onBackPressedDispatcher.onBackPressed()
        ScreenReader.settle()
    }

    /**
     * Pops the next intent recorded on the application's shadow, so each call consumes one in the
     * order the intents were started. Because the declared return type is non-null, the call fails
     * when no intent was started.
     */
    private fun started(): Intent = shadowOf(ApplicationProvider.getApplicationContext<AppApplication>()).nextStartedActivity

    /**
     * Each member's record in the backend state is keyed by id. In these tests "RCU-0001" is
     * Claire, the main member, and "RCU-0002" is Lucas, the child.
     */
    private fun infos(id: String): JsonObject = backend.state().getAsJsonObject("account_informationsAssure").getAsJsonObject(id)

    /** Text of a PDF the app saved (its lines are plain Latin-1 text in the page). */
    private fun saved(name: String) = String(File(home.filesDir, name).readBytes(), Charsets.ISO_8859_1)

    /** The account tab: the member has a child, so the picker opens; [who] is the row picked. */
    private fun openAccount(who: String = "Vous") {
        tap(R.id.item5)
        // The picker row chosen here decides whose account the following steps edit.
        click(who)
    }

    private fun openCoverage() {
        openAccount()
        click("Ma couverture")
    }

    private fun openSettings() {
        openAccount()
        tap(R.id.compteSettings)
    }

    @Test
    fun pickingYouShowsTheMainMembersAccountAndDetails() {
        openAccount()
        assertTrue(texts().any { it.contains("Claire") })

        click("Mes informations personnelles")

        assertTrue(texts().containsAll(listOf("claire.martin@exemple.fr", "12 Rue des Lilas, 69003 Lyon", "+33 612345678")))
    }

    @Test
    fun editAddressSendsTheChosenSuggestionAndShowsIt() {
        openAccount()
        click("Mes informations personnelles")
        click("12 Rue des Lilas")
        // Typing the text triggers the address search. settle(20) then waits long enough for the
        // suggestion list to be shown before it is clicked.
        type(R.id.infoAdressAutoCompleteTextView, "bellecour")
        ScreenReader.settle(20)
        click("3 Place Bellecour")

        tap(R.id.editValidate)

        // The backend keeps the chosen suggestion's street on its own under details.voie, while
        // the screen shows the whole composed line with number, postcode and city.
        assertEquals("Bellecour", infos("RCU-0001").getAsJsonObject("detailsAdresse").getAsJsonObject("details")["voie"].asString)
        assertTrue(texts().contains("3 Place Bellecour, 69002 Lyon"))
    }

    @Test
    fun editAddressInTheDetailedFormShowsItThenBackLeaves() {
        openAccount()
        click("Mes informations personnelles")
        click("12 Rue des Lilas")
        type(R.id.infoAdressAutoCompleteTextView, "jaures lyon")
        ScreenReader.settle(20)
        click("8 Avenue Jean Jaurès")
        // The detailed form opens already filled from the chosen suggestion. Only the number is
        // changed here, from 8 to 10, so the street and city carry over, as the shown line "10
        // Avenue Jean Jaurès, 69007 Lyon" shows.
        click("Je ne trouve pas mon adresse")
        type(R.id.numVoieEditText, "10")

        tap(R.id.adressValidate)

        assertEquals("10", infos("RCU-0001").getAsJsonObject("detailsAdresse").getAsJsonObject("details")["numero"].asString)
        assertTrue(texts().contains("10 Avenue Jean Jaurès, 69007 Lyon"))
        // A single back leaves the saved form and returns to the account screen, which is where
        // "Mon RIB" is shown.
        back()
        assertTrue(texts().contains("Mon RIB"))
    }

    @Test
    fun editMailSendsTheAddressThenItsLinkValidatesIt() {
        openAccount()
        click("Mes informations personnelles")
        click("claire.martin@exemple.fr")
        type(R.id.mailField, "claire.nouvelle@exemple.fr")
        tap(R.id.mailValidate)
        assertTrue(texts().contains("Vérifiez votre boîte mail"))

        // The link of the mail the stand-in sent.
        val token = backend.state().getAsJsonArray("home_validationsMail").map { it.asJsonObject }
            .single { it["email"].asString == "claire.nouvelle@exemple.fr" }["jeton"].asString
        // The deep link is sent to HomeActivity by class name and taken through setup() to the
        // resumed state. Reassigning `home` makes texts() read the new activity.
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("app-mh-prod://espaceclient/mail?token=$token"))
            .setClassName(home, HomeActivity::class.java.name)).setup().get()
        ScreenReader.settle(40)

        assertEquals("claire.nouvelle@exemple.fr", infos("RCU-0001")["email"].asString)
        assertTrue(texts().contains("claire.nouvelle@exemple.fr"))
    }

    @Test
    fun editPhoneSendsTheNumberThenTheSmsCodeAndCertifiesIt() {
        openAccount()
        click("Mes informations personnelles")
        click("+33 612345678")
        type(R.id.phoneEditText, "698765432")
        tap(R.id.phoneValidate)
        // The code comes from the first SMS the backend recorded, so only the single request made
        // by this test is expected.
        val code = backend.state().getAsJsonArray("account_sms")[0].asJsonObject["code"].asString
        type(R.id.codeEditText, code)

        tap(R.id.codeValidate)

        assertTrue(backend.state().getAsJsonObject("profil").getAsJsonObject("mobile")["certifie"].asBoolean)
        // The number is stored without its prefix; the screen shows it as "+33 " followed by the
        // number.
        assertEquals("698765432", infos("RCU-0001").getAsJsonObject("telephone")["numero"].asString)
        assertTrue(texts().contains("+33 698765432"))
    }

    /** The RIB editor's three pages: holder, IBAN and BIC, summary; then the finish screen's button. */
    private fun editRib(holder: String, iban: String, bic: String) {
        type(R.id.nameEditText, holder)
        tap(R.id.nameEditContinue)
        type(R.id.ibanEditText, iban)
        type(R.id.bicEditText, bic)
        tap(R.id.ribEditContinue)
        tap(R.id.ribEditValidate)
        click("Revenir à mes coordonnées bancaires")
    }

    @Test
    fun changingTheRibSendsItAndShowsItThenBackLeaves() {
        openAccount()
        click("Mon RIB")
        assertTrue(texts().contains("Claire Martin"))
        // Opens the editor for the first RIB card, so the edit replaces ribs[0] instead of adding
        // a new RIB.
        tap(R.id.ribFirstCard)

        editRib("Claire Dupont", "FR7630006000011234567890189", "AGRIFRPP")

        val rib = infos("RCU-0001").getAsJsonArray("ribs")[0].asJsonObject
        assertEquals(listOf("Claire Dupont", "FR7630006000011234567890189", "AGRIFRPP"), listOf("titulaire", "iban", "bic").map { rib[it].asString })
        assertTrue(texts().contains("Claire Dupont"))
        back()
        assertTrue(texts().contains("Mes informations personnelles"))
    }

    @Test
    fun addingAChildsRibSendsItForThatChild() {
        openAccount("Lucas")
        click("Ajouter son rib")

        editRib("Lucas Martin", "FR7610107001011234567890129", "BREDFRPP")

        assertEquals("Lucas Martin", infos("RCU-0002").getAsJsonArray("ribs")[0].asJsonObject["titulaire"].asString)
        // The main member's RIB is checked as well, to show the edit went only to the picked
        // child's record.
        assertEquals("Claire Martin", infos("RCU-0001").getAsJsonArray("ribs")[0].asJsonObject["titulaire"].asString)
        assertTrue(texts().contains("Lucas Martin"))
    }

    @Test
    fun tiersPayantCardFromTheHomeTileIsTheMembersCard() {
        // The card button is looked for only inside the home tile.
        val tile = shown().first { it.id == R.id.HomeCarteTp }
        // The card is saved, then drawn with PdfRenderer, which Robolectric lacks: the saved file is the furthest step.
        runCatching { tap(R.id.homeCardButton, tile) }

        // Checks that the "Partager" text is shown even though the drawing step after the save
        // failed.
        assertTrue(texts().contains("Partager"))
        assertTrue(saved("carte-tp.pdf").startsWith("%PDF"))
        // PDF strings are stored between parentheses, so each line is matched together with its
        // enclosing ( and ). The member's card lists both ranks.
        assertTrue(saved("carte-tp.pdf").contains("(Claire Martin - rang 1)"))
        assertTrue(saved("carte-tp.pdf").contains("(Lucas Martin - rang 2)"))
    }

    @Test
    fun aChildsCardFromTheCoverageSheetIsThatChildsCard() {
        openAccount("Lucas")
        click("Sa couverture")
        click("Sa carte de tiers payant")

        runCatching { click("Voir ma carte") }

        assertTrue(saved("carte-tp.pdf").contains("(Lucas Martin - rang 2)"))
        // The child's card holds only rank 2, so the main member's rank 1 must not appear.
        assertFalse(saved("carte-tp.pdf").contains("rang 1"))
    }

    @Test
    fun coverageCardSheetOpensTheWalletPageOfTheCard() {
        openCoverage()
        click("Ma carte de tiers payant")

        click("Ajouter à Google Wallet")

        val pass = backend.state().getAsJsonArray("account_passesWallet")[0].asJsonObject
        val page = started().data!!.toString()
        // The last path segment of the opened page is base64url JSON, and it must decode to
        // exactly the pass the backend recorded.
        assertEquals(pass, com.google.gson.JsonParser.parseString(String(java.util.Base64.getUrlDecoder().decode(page.substringAfterLast('/')))))
        assertEquals("100200300", pass["idAssure"].asString)
    }

    @Test
    fun coverageGuaranteesTableOpensTheMembersTable() {
        openCoverage()

        runCatching { click("Mon tableau de garanties") }

        // Inside a PDF string, literal parentheses are escaped with a backslash, so "\\(" in
        // Kotlin matches "\(" in the file.
        assertTrue(saved("carte-garantie.pdf").contains("(Optique \\(monture et verres\\) : 250 EUR par an)"))
    }

    @Test
    fun coverageContractsListTheMembersContracts() {
        openCoverage()

        click("2 contrat(s)")

        assertTrue(texts().containsAll(listOf("Contrat n° C-000123", "Contrat n° C-000456")))
    }

    @Test
    fun coverageNoemieRowOpensItsWebPageSignedIn() {
        openCoverage()

        click("Télétransmission NOEMIE")

        val page = started().data!!
        assertEquals("mes-remboursements/teletransmission-noemie", page.getQueryParameter("url"))
        // The page must carry the first SSO token the backend issued, so it opens signed in.
        assertEquals(backend.state().getAsJsonArray("account_jetonsSso")[0].asJsonObject["jetonSsoMobile"].asString, page.getQueryParameter("jetonSsoMobile"))
    }

    @Test
    fun settingsPasswordOpensItsWebPageSignedIn() {
        openSettings()

        click("Modifier mon mot de passe")

        val page = started().data!!
        assertEquals("mon-compte/modifier-mon-mot-de-passe", page.getQueryParameter("url"))
        assertEquals(backend.state().getAsJsonArray("account_jetonsSso")[0].asJsonObject["jetonSsoMobile"].asString, page.getQueryParameter("jetonSsoMobile"))
    }

    @Test
    fun settingsBiometricSwitchTurnsOnOnceTheFingerIsRecognised() {
        // Biometrics are made to report as available before the settings screen is opened.
        Shadow.extract<ShadowBiometricManager>(home.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        openSettings()
        // The switch is Compose content hosted inside the settingsBiometrie view. single requires
        // exactly one Compose root there, and that root gives access to the semantics tree.
        val switch = shown().first { it.id == R.id.settingsBiometrie }.shownViews().filterIsInstance<ViewRootForTest>().single()
        // The unmerged semantics tree is searched, and the first node that has an OnClick action
        // gets that action invoked directly.
        switch.semanticsOwner.getAllSemanticsNodes(false).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        ScreenReader.settle()

        // Completes the pending BiometricPrompt session with a success, which is what should turn
        // the setting on.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        ScreenReader.settle()

        assertTrue(AppDriver.component.userDataStore.get().isBiometricActivated)
    }

    @Test
    fun settingsNotificationsCookiesAndLegalNoticesOpenTheirScreens() {
        openSettings()
        click("Recevoir les notifications")
        // Each started() call takes the next intent, so the notification-settings intent must come
        // before the cookie screen's intent.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().action)
        click("Gérer mes cookies")
        assertEquals("com.tagcommander.lib.privacy.TCPrivacyCenter", started().component!!.className)

        click("Mentions légales")
        click("Conditions générales d’utilisation")
        assertTrue(texts().any { it.contains("Conditions générales") })
    }

    @Test
    fun settingsLogOutClearsTheSessionAndOpensTheStartScreen() {
        openSettings()

        click("Me déconnecter")

        assertNull(AppDriver.component.tokenStorage.get().storedToken)
        // Logging out both clears the stored token and starts the splash activity.
        assertEquals("com.fendedex.espaceclient.app.splash.SplashScreenActivity", started().component!!.className)
    }
}
