package demandechoice

import android.view.View
import androidx.core.os.bundleOf
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.ScreenReader.settle
import start.ScreenReader.texts
import start.TestAppApplication

/** The jobs of sending a request (A06), run from the launcher as the demo member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class EnvoiJobsTest {

    private fun home(): HomeActivity {
        AppDriver.signInAsDemoMember()
        return AppDriver.startFromLauncher()[1] as HomeActivity
    }

    @Test
    fun envoiTabStartsTheDocumentScan() {
        val home = home()
        home.findViewById<View>(R.id.item3).performClick()
        settle()
        assertEquals(R.id.envoiFragment, home.navController.currentDestination!!.id)
        home.findViewById<View>(R.id.demandeChoiceEnvoiButton).performClick()
        settle()
        assertEquals(R.id.demandeScanAssemblingFragment, home.navController.currentDestination!!.id)
        assertTrue(texts(home).contains("Votre page a bien été ajoutée."))
    }

    @Test
    fun beneficiaryStepListsTheMembers() {
        val home = home()
        home.navController.navigate(R.id.demande_beneficiaire_action)
        settle()
        assertTrue(texts(home).containsAll(listOf("Marie MARTIN (Vous)", "Lucas MARTIN")))
    }

    @Test
    fun quoteTypeStepListsTheQuoteTypes() {
        val home = home()
        home.navController.navigate(R.id.demande_type_devis_action)
        settle()
        assertTrue(texts(home).containsAll(listOf("Dentaire", "Optique")))
    }

    @Test
    fun confirmationShowsTheProcessingTime() {
        val home = home()
        home.navController.navigate(R.id.demande_confirmation_action, bundleOf("isRemboursement" to true, "processingTime" to 18))
        settle()
        assertTrue(texts(home).contains("Votre demande sera traitée sous 18 jours."))
    }
}
