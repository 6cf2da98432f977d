/*
 * Runs SynthesisViewModel against a TestBackend that serves fixed JSON for the semesters,
 * synthesis and profile endpoints and logs every request. The tests check which semester is
 * picked, how the synthesis is mapped for the screen, the empty and failing cases, and the pie
 * chart's slice layout. viewModel() builds a fresh view model each time and resets the preferences
 * to the IPSEC universe. One CacheManagerImpl is shared by the universe, synthesis and profile
 * repositories. load() starts the semester fetch, then alternates main-looper idling with short
 * sleeps until the results land.
 */
package com.fendedex.espaceclient.app.home.tools

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.TokenPreferences
import app.auth.parsing.AuthFetcher
import app.chart.PieChart
import app.chart.Slice
import app.expense.ExpenseCategory
import app.mock.ClientApi
import app.network.TestBackend
import app.network.synthesis.SynthesisMapperImpl
import app.network.synthesis.SynthesisRepositoryImpl
import app.reimbursement.RemboursementType
import app.repository.profil.ProfilMapper
import app.repository.profil.ProfilRepositoryImpl
import app.ui.ApiConfig
import app.universe.UniverseRepositoryImpl
import cache.CacheManagerImpl
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SynthesisViewModelTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("synthesis", Context.MODE_PRIVATE)

    /**
     * Builds a semester's JSON; the client and depenses flags decide whether the semester can be
     * picked.
     */
    private fun semester(debut: String, fin: String, client: Boolean, depenses: Boolean) =
        """{"debut":"$debut","fin":"$fin","client":$client,"depenses":$depenses}"""

    /**
     * Only idRcu 1 is marked as the principal insured.
     */
    private fun beneficiaire(idRcu: String, prenom: String) =
        """{"noPersonneGarantie":"N$idRcu","assurePrincipal":${idRcu == "1"},"idRcu":"$idRcu","nom":"Martin","prenom":"$prenom",
           "eligiblePdd":false,"rang":1,"initiales":"MP","codeCouleurPastille":"#112233","typeBeneficiaire":"Assuré","carteTp":true}"""

    private val profil = """{"prenom":"Paul","nom":"Martin","habilitations":[],"beneficiaires":[${beneficiaire("1", "Paul")},${beneficiaire("2", "Léa")}],
        "idAssure":"A42","santeRadieMoins2Ans":false,"hasSimulateur":true,"adresse":"1 rue de Paris",
        "mobile":{"numero":"612345678","indicatif":"+33","certifie":false},
        "tracking":{"codesEl":[],"codesSmd":[],"codesOg":[],"idsContrats":[],"dateNaissance":"1980-01-01",
        "age":44,"origine":"MH","typesPrestations":[],"typesContrats":[]}}"""

    /**
     * Holds four reimbursements, one at zero and one of unknown type. It also has three spending
     * lines, AUTRES first and an unknown XYZ code, and lists only beneficiary 1.
     */
    private val synthese = """{"depensesTotal":120.5,
        "remboursements":[{"type":"AMC","montant":60},{"type":"MH","montant":40},{"type":"OM","montant":0},{"type":"??","montant":5}],
        "depenses":[{"codeActe":"AUTRES","libelleActe":"Autres","montant":10},{"codeActe":"OPTIQUE","libelleActe":"Optique","montant":90},
                    {"codeActe":"XYZ","libelleActe":"Inconnu","montant":20.5}],
        "beneficiaires":[{"idRcu":"1","prenom":"Paul"}]}"""

    private fun viewModel(semesters: String): Pair<SynthesisViewModel, TestBackend> {
        // Clears whatever earlier calls stored in the shared preferences file before seeding the
        // universe.
        prefs.edit().clear().putString("SP_UNIVERSE_SITE_KEY", "IPSEC").apply()
        val backend = TestBackend(mapOf(
            "GET /v1/prestation-sante/semestres" to semesters,
            "GET /v1/prestation-sante/synthese" to synthese,
            "GET /v1/profil" to profil,
        ))
        // One factory serves the auth fetcher and every repository, so all requests end up in the
        // same backend log.
        val factory = backend.factory<ClientApi>(backend.service())
        val cache = CacheManagerImpl()
        // The view model runs on Dispatchers.Main, so the work it posts runs only when the main
        // looper is idled.
        return SynthesisViewModel(
            Dispatchers.Main,
            AuthFetcher(factory, TokenPreferences(prefs)),
            ApiConfig("https://portail.example.test/"),
            UniverseRepositoryImpl(factory, prefs, cache, Dispatchers.Unconfined),
            SynthesisRepositoryImpl(factory, SynthesisMapperImpl(), cache),
            ProfilRepositoryImpl(factory, ProfilMapper(), prefs, cache),
            SynthesisMapperImpl(),
            prefs,
        ) to backend
    }

    private fun SynthesisViewModel.load() {
        fetchSemesters()
        // Five rounds of idling and 20 ms sleeps give work off the main thread time to finish and
        // its results time to be delivered.
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun picksTheLastCompleteSemesterWithSpendingAndMapsItsSynthesis() {
        val (viewModel, backend) = viewModel("[" + listOf(
            semester("2023-01-01", "2023-06-30", true, true),
            semester("2023-07-01", "2023-12-31", true, true),
            semester("2024-01-01", "2024-06-30", false, true),
            semester("2024-07-01", "2024-12-31", true, true),
        ).joinToString(",") + "]")
        viewModel.load()

        // The search runs back from the second-to-last semester, skipping one where the member
        // was not a client.
        assertEquals(1, viewModel.semesterIndex)
        // The first synthesis request carries the dates of semester 1.
        val query = backend.requests.first { it.first.url.encodedPath.endsWith("synthese") }.first.url
        assertEquals("2023-07-01", query.queryParameter("dateDebut"))
        assertEquals("2023-12-31", query.queryParameter("dateFin"))
        // The first load sends no beneficiary filter.
        assertEquals(null, query.queryParameter("idRcuBeneficiaire"))

        val ui = (viewModel.uiState.value as SynthesisViewModel.UiState.Success).uiSynthesis
        assertEquals(120.5f, ui.depensesTotal)
        // Zero amounts are dropped; an unknown type falls back to OM.
        assertEquals(listOf(RemboursementType.AMC, RemboursementType.MH, RemboursementType.OM), ui.remboursements.map { it.type })
        // A type missing from the list still yields an entry, with amount 0.
        assertEquals(0f, ui.findRemboursement(RemboursementType.I).montant)
        // Unknown codes become the "other" category, which is moved to the end of the list.
        assertEquals(listOf(ExpenseCategory.OTHER, ExpenseCategory.OPTICAL, ExpenseCategory.OTHER), ui.depenses.map { it.codeActe })
        // Only AUTRES is moved last; the XYZ entry, also mapped to OTHER, stays ahead of it.
        assertEquals("Autres", ui.depenses.last().libelleActe)
        // Every profile beneficiary is listed; only those in the synthesis have spending.
        assertEquals(listOf(true, false), ui.beneficiaries.map { it.hasSpending })

        // Selecting position 3 for beneficiary 2 sends idRcuBeneficiaire=2 and shows position 3.
        viewModel.fetchSynthesis(3, "2")
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals("2", backend.requests.last().first.url.queryParameter("idRcuBeneficiaire"))
        assertEquals(3, (viewModel.uiState.value as SynthesisViewModel.UiState.Success).uiSynthesis.semesterSelectedPosition)
    }

    @Test
    fun showsAnEmptySynthesisWhenNoSemesterHasSpending() {
        // The only semester has depenses set to false.
        val (viewModel, backend) = viewModel("[" + semester("2024-01-01", "2024-06-30", true, false) + "]")
        viewModel.load()

        assertTrue(viewModel.uiState.value is SynthesisViewModel.UiState.Empty)
        assertEquals(0, viewModel.semesterIndex) // the only semester, which the screen can show
        // No synthesis request is made at all.
        assertTrue(backend.requests.none { it.first.url.encodedPath.endsWith("synthese") })
    }

    @Test
    fun aFailedLoadIsHandedToTheScreenAsAnError() {
        // The body is an object where a list of semesters is expected, so the load fails.
        val (viewModel, _) = viewModel("{\"semestres\": \"indisponibles\"}")
        viewModel.load()

        assertTrue(viewModel.errorLiveData.value is errors.AppError)
        // After a failure, uiState is never set.
        assertEquals(null, viewModel.uiState.value)
    }

    @Test
    fun piePercentagesAddUpToAHundredWithAFloorForSmallSlices() {
        // Slices of 1, 49 and 50 sum to 100.
        val chart = PieChart(listOf(Slice(1f, 0), Slice(49f, 0), Slice(50f, 0)), false, 270f).layoutSlices()

        // The 1% slice is raised to the 12% floor, taken back from the larger ones.
        assertEquals(12f, chart.slices[0].dataPoint)
        assertEquals(100, chart.slices.sumOf { it.percentage!! })
        // The last arc ends at 360, and each arc starts where the previous one ends.
        assertEquals(360f, chart.slices.last().arc!!.b, 0.01f)
        assertEquals(chart.slices[0].arc!!.b, chart.slices[1].arc!!.a)
    }
}
