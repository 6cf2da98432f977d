/*
 * Checks DevisViewModel's PDF download and its quote details against a ClientApiProxy that answers
 * getWithPdf with PDF bytes and withIBAN with one JsonDevisDetails, keeping each call's arguments
 * in proxy.calls. Both repositories are built from factories over that proxy and the IPSEC-seeded
 * preferences. Unconfined dispatchers let ShadowLooper.idleMainLooper flush every state change
 * before the assertions.
 */
package com.fendedex.espaceclient.app.home.suivi.devis

import android.content.Context
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.auth.CarteTpStore
import app.auth.FileResult
import app.auth.parsing.SuspendFetcher
import app.documents.TokenResult
import app.mock.ClientApiProxy
import app.ui.ApiConfig
import app.universe.UniverseRepositoryImpl
import cache.CacheManagerImpl
import com.fendedex.espaceclient.app.home.suivi.devis.DevisViewModel.DevisState
import com.fendedex.espaceclient.data.dto.suivi.JsonDevisDetails
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository.suivi.DevisDetailsRepositoryImpl
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DevisViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("devis", Context.MODE_PRIVATE)
        .apply { edit().putString("SP_UNIVERSE_SITE_KEY", "IPSEC").apply() }

    /**
     * The act and the quote share these totals; their 120 and 130 are what the detail reports as
     * resteAPayer and totalMH.
     */
    private val totaux = JsonDevisDetails.Totaux(300f, 50f, 130f, 0f, 120f)
    private val proxy = ClientApiProxy(mapOf(
        "getWithPdf" to "%PDF-1.4 devis".toByteArray().toResponseBody(),
        "withIBAN" to JsonDevisDetails(
            "Couronne céramique", "2024-06-30", listOf(JsonDevisDetails.Beneficiaire("1", "DUPONT", "jean  paul")),
            JsonDevisDetails.Dossier("DEN", "Dentaire", "2024-03-01", "manuelle", "Manuelle"),
            listOf(JsonDevisDetails.Acte("2024-03-01", "DEN", "Dentaire", "Couronne", "HBLD", 300f, 50f, 130f, 0f, false, emptyList(), emptyList(), 120f, emptyList(), totaux)),
            emptyList(), totaux, listOf("CENTRE DENTAIRE"), true),
    ))
    private val viewModel = DevisViewModel(
        Dispatchers.Unconfined,
        object : SuspendFetcher { override suspend fun fetch(): TokenResult = error("no sso") },
        ApiConfig("https://portail.example.test/"),
        UniverseRepositoryImpl(proxy.factory(prefs), prefs, CacheManagerImpl(), Dispatchers.Unconfined),
        DevisDetailsRepositoryImpl(CacheManagerImpl(), CarteTpStore(context), proxy.factory(prefs)),
    )

    @Test
    fun downloadingTheQuotePdfShowsTheLoaderThenTheSavedFile() {
        // The Downloads folder must exist for the PDF to be saved there.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
        val states = mutableListOf<DevisState>()
        // observeForever records every emission, including the short-lived loading state that
        // reading value alone would miss.
        viewModel.state.observeForever { states += it }

        viewModel.fetchPdf("DV7")
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(DevisState.LoadingState, DevisState.SuccessPdf(FileResult.Success("devis-DV7.pdf"))), states)
        // The API receives the quote id and the site stored in preferences.
        assertEquals(listOf("DV7", "IPSEC"), proxy.calls["getWithPdf"])
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "devis-DV7.pdf")
        assertEquals("%PDF-1.4 devis", saved.readText())
    }

    @Test
    fun theQuoteDetailsKeepTheFirstBeneficiaryAndProfessionalAndTellAManualQuote() {
        viewModel.fetchDevis("DV7")
        ShadowLooper.idleMainLooper()

        val detail = (viewModel.state.value as DevisState.Success).devisDetail
        // Names come from the first beneficiary and the first professional, title-cased. The
        // manual origin gives isOrigineDevisTP false.
        assertEquals(listOf<Any?>("Jean Paul", "Centre Dentaire", 120f, 130f, false, true),
            listOf(detail.beneficiaire, detail.raisonSocialPs, detail.resteAPayer, detail.totalMH, detail.isOrigineDevisTP, detail.documentDisponible))
        assertEquals(listOf("Couronne"), detail.actes.map { it.libelleNaturePrestation })
    }
}
