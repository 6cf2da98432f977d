/*
 * Covers two things. First, ArborescenceRemboursementRepositoryImpl loads the care tree into a
 * session store, and the store is then walked by id. Second, DemandeFlowState picks the next
 * demand step from the request kind and the snr flag. ClientApiProxy answers a method name with a
 * canned value and records the arguments of each call.
 */
package routing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.arborescence.ArborescenceRemboursementRepositoryImpl
import app.arborescence.ArborescenceRemboursementSession
import app.arborescence.ArborescenceRemboursementSessionRepositoryImpl
import app.documents.DemandeStep
import app.documents.DemandeType
import app.documents.Site
import app.mock.ClientApiProxy
import com.fendedex.espaceclient.data.dto.JsonOption
import com.fendedex.espaceclient.data.dto.JsonTypeSoin
import domain.TypeDemande
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.error.ServiceErrorA

@RunWith(RobolectricTestRunner::class)
class DemandeFlowTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("flow", Context.MODE_PRIVATE)

    /**
     * The tree has a KINE leaf and a MED_DOUCE category. MED_DOUCE holds OSTEO, whose question has
     * a single answer.
     */
    private val tree = listOf(
        JsonTypeSoin("KINE", "Kinésithérapie", false, null, "K"),
        JsonTypeSoin("MED_DOUCE", "Médecines douces", false, JsonOption.SousCategories("Quel soin ?", null, listOf(
            JsonTypeSoin("OSTEO", "Ostéopathie", true, JsonOption.Question("Avec ordonnance ?", listOf(
                JsonOption.Question.Reponse("OSTEO_OUI", "Oui", true, "1", "O"))), null))), null))

    @Test
    fun careTreeIsWalkedFromTypeToQuestionThenThroughTheOtherInsurerStepToTheInfoScreen() = runBlocking {
        val store = ArborescenceRemboursementSessionRepositoryImpl(ArborescenceRemboursementSession())
        val api = ClientApiProxy(mapOf("submitFormWithProgressData" to tree))
        ArborescenceRemboursementRepositoryImpl(api.factory(prefs), store).requestToken(Site.IPSEC)
        assertEquals(listOf("IPSEC"), api.calls["submitFormWithProgressData"])

        val types = store.current()!!.items
        // Each level is expected to carry its own nextStep: KINE 4 and the category 2, OSTEO 3 and
        // the answer 4.
        assertEquals(listOf(4, 2), types.map { it.nextStep })
        val sousType = store.findByKey(types[1].id)!!.items.single()
        assertEquals(3, sousType.nextStep)
        val answer = store.lookup(sousType.id)!!.items.single()
        assertEquals(4, answer.nextStep)
        // KINE has no option in the tree, and lookup for it must return null.
        assertNull(store.lookup("KINE"))

        val router = DemandeFlowState().apply { route(DemandeType.REMBOURSEMENT) }
        // The snr flag is taken from the chosen answer and drives the steps checked below.
        router.setSnr(answer.isSnr)
        val autreMutuelle = router.nextStepFrom(DemandeStep.STEP_TYPE_SOIN_REMBOURSEMENT)
        assertEquals(DemandeStep.STEP_REMBOURSEMENT_AUTRE_MUTUELLE, autreMutuelle)
        assertEquals(DemandeStep.STEP_TYPE_SOIN_INFO, router.nextStepFrom(autreMutuelle))
        // With the flag set from the answer, the info step must be turned into STEP_SNR.
        assertEquals(DemandeStep.STEP_SNR, router.stepFor(DemandeStep.STEP_TYPE_SOIN_INFO))
    }

    @Test
    fun aReimbursementIsLoggedAsANewRequestAndAQuoteAsAComplementaryOne() {
        val router = DemandeFlowState()
        assertNull(router.getTypeDemande())
        router.route(DemandeType.REMBOURSEMENT)
        assertEquals(TypeDemande.NOUVELLE_DEMANDE, router.getTypeDemande())
        // Routing again replaces the previous kind, so the logged type follows the last route.
        router.route(DemandeType.DEVIS)
        assertEquals(TypeDemande.COMPLEMENTAIRE, router.getTypeDemande())
    }

    /**
     * An empty care tree must make requestToken throw ServiceErrorA.
     */
    @Test(expected = ServiceErrorA::class)
    fun anEmptyCareTreeIsAnError(): Unit = runBlocking {
        val api = ClientApiProxy(mapOf("submitFormWithProgressData" to emptyList<JsonTypeSoin>()))
        ArborescenceRemboursementRepositoryImpl(api.factory(prefs),
            ArborescenceRemboursementSessionRepositoryImpl(ArborescenceRemboursementSession())).requestToken(Site.IPSEC)
    }

    @Test
    fun flowBranchesOnTheKindOfRequestAndOnSnrCare() {
        val router = DemandeFlowState().apply { route(DemandeType.DEVIS) }
        assertEquals(DemandeStep.STEP_TYPE_SOIN_DEVIS, router.nextStepFrom(DemandeStep.STEP_BENEFICIAIRE))
        assertEquals(DemandeStep.STEP_FINALISATION_DEMANDE, router.nextStepFrom(DemandeStep.STEP_TYPE_SOIN_DEVIS))
        router.route(DemandeType.REMBOURSEMENT)
        assertEquals(DemandeStep.STEP_TYPE_SOIN_REMBOURSEMENT, router.nextStepFrom(DemandeStep.STEP_BENEFICIAIRE))
        // Here setSnr is never called, so the other-insurer step leads straight to finalisation.
        // In the first test, the flag came from the answer and led to STEP_TYPE_SOIN_INFO.
        assertEquals(DemandeStep.STEP_FINALISATION_DEMANDE, router.nextStepFrom(DemandeStep.STEP_REMBOURSEMENT_AUTRE_MUTUELLE))
        assertEquals(true, router.isRemboursement())
        // reset must clear the routed kind back to null.
        router.reset()
        assertNull(router.type)
    }
}
