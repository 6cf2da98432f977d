/*
 * Builds a real HomeViewModel over TestBackend, whose map keys pair an HTTP method with a path and
 * whose values are the response bodies, and over the app's own repositories sharing one
 * preferences file and one cache. viewModel() clears that file and stores the site key before each
 * construction, so every test starts from the same stored state. Assertions read what the backend
 * recorded (request URL, path and body) and what the view model exposes through LiveData and
 * state. Repository coroutines run on Dispatchers.Unconfined, and ShadowLooper.idleMainLooper
 * flushes main-thread work before each check.
 */
package com.fendedex.espaceclient.app.home.home

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.BiometricPreferenceStore
import app.auth.MockStatusStore
import app.auth.OnboardingPreferences
import app.auth.TokenPreferences
import app.auth.parsing.AuthSessionManager
import app.home.ui.GlobalNotificationListFetch
import app.home.ui.NotificationListRefresh
import app.mock.ClientApi
import app.network.TestBackend
import app.repository.profil.ProfilMapper
import app.repository.profil.ProfilRepositoryImpl
import app.universe.UniverseRepositoryImpl
import cache.CacheManagerImpl
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import notification.GlobalNotificationRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import parcours.ParcoursType
import remboursement.RemboursementSenderImpl

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    /**
     * Profile, notification, universe, token, onboarding and biometric stores all read and write
     * this one file.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("home", Context.MODE_PRIVATE)

    /**
     * Only type and titre vary; the fixed statut of "1" is what the sheet's status assertion
     * expects.
     */
    private fun notification(type: String, titre: String) =
        """{"type":"$type","titre":"$titre","contenu":"Les droits de Léa prennent fin","statut":"1","libelleStatut":"À traiter"}"""

    /**
     * One PDD and one INFO notification let the filter on type be checked; the action endpoint
     * answers with an empty body.
     */
    private val backend = TestBackend(mapOf(
        "GET /v1/notifications" to "[" + notification("PDD", "Fin de droits") + "," + notification("INFO", "Nouveauté") + "]",
        "POST /v1/actions" to "",
    ))

    private fun viewModel(): HomeViewModel {
        // apply() updates the in-memory preferences at once, so the site key is visible to the
        // repositories built just after.
        prefs.edit().clear().putString("SP_UNIVERSE_SITE_KEY", "IPSEC").apply()
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
        val factory = backend.factory<ClientApi>(backend.service())
        val cache = CacheManagerImpl()
        val tokens = TokenPreferences(prefs)
        return HomeViewModel(
            ProfilRepositoryImpl(factory, ProfilMapper(), prefs, cache),
            GlobalNotificationRepositoryImpl(Dispatchers.Unconfined, factory, prefs, Gson()),
            UniverseRepositoryImpl(factory, prefs, cache, Dispatchers.Unconfined),
            AuthSessionManager(tokens, BiometricPreferenceStore(prefs), MockStatusStore(prefs)),
            tokens,
            RemboursementSenderImpl(factory),
            FirebaseRemoteConfigWrapper(),
            OnboardingPreferences(prefs),
            prefs,
        )
    }

    @Test
    fun rightsEndingNotificationsFeedTheSheetAndAreKeptAcrossScreens() = runBlocking {
        val viewModel = viewModel()
        // Flushes what the constructor posted to the main thread before the onboarding flag is
        // checked.
        ShadowLooper.idleMainLooper()
        // Opening home marks the onboarding as done.
        assertTrue(OnboardingPreferences(prefs).isEnabled)

        // These helpers are invoked as functions on the view model; the refresh is the call that
        // sends the single GET, with the stored site key as its query.
        NotificationListRefresh(viewModel)()
        assertEquals("site=IPSEC", backend.requests.single().first.url.query)
        GlobalNotificationListFetch(viewModel)()
        ShadowLooper.idleMainLooper()

        // Only the rights-ending (PDD) notifications reach the sheet, mapped from the backend.
        val sheet = viewModel.beneficiairesLiveData.value!!
        assertEquals(listOf("Fin de droits"), sheet.map { it.title })
        assertEquals(1, sheet.single().status)
        // The list is read back from the kept copy: no second request.
        GlobalNotificationListFetch(viewModel)()
        assertEquals(1, backend.requests.size)
    }

    @Test
    fun tileActionsAreReportedAndEmittedAgainWhenRepeated() {
        val viewModel = viewModel()
        viewModel.sendAction(ParcoursType.ACTUALITE_AUTRE_DEMANDE, 2)
        // The action report is awaited by flushing the looper and sleeping three times, giving
        // work outside the main looper time to reach the backend.
        repeat(3) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // Each recorded entry pairs the request with its body as text.
        val (request, body) = backend.requests.last()
        assertEquals("/v1/actions", request.url.encodedPath)
        // The body is passed as the failure message, so a mismatch prints what was sent.
        assertTrue(body, body.contains("ACTUALITE_AUTRE_DEMANDE") && body.contains("2"))

        val seen = mutableListOf<HomeViewModel.HomeAction>()
        viewModel.onHomeAction(HomeViewModel.HomeAction.CARTE_TP)
        ShadowLooper.idleMainLooper()
        // state.value.value reads the action held by the current state; reading it after each call
        // shows the repeated action emitted again rather than dropped as a duplicate.
        seen += viewModel.state.value.value
        viewModel.onHomeAction(HomeViewModel.HomeAction.CARTE_TP)
        ShadowLooper.idleMainLooper()
        seen += viewModel.state.value.value
        assertEquals(listOf(HomeViewModel.HomeAction.CARTE_TP, HomeViewModel.HomeAction.CARTE_TP), seen)
        // With no remote banner configured, no banner title is shown.
        assertEquals("", viewModel.getBannerTitle())
    }
}
