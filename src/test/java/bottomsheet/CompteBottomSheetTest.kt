/*
 * Shows CompteBottomSheet in a FragmentActivity whose default ViewModel factory hands out two view
 * models built by the test, then checks the beneficiary list and what a tap does. Host builds both
 * view models from one AccountBackend and one preferences file, so the sheet's activity-scoped
 * lookups and the assertions see the same instances. The test fills the sheet's beneficiaires
 * before show(), idles the main looper so the dialog's view exists, and lays the RecyclerView out
 * by hand so it creates rows. It then clicks the second row and checks the account view model, the
 * home action and that the sheet is gone.
 */
package bottomsheet

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.auth.BiometricPreferenceStore
import app.auth.MockStatusStore
import app.auth.OnboardingPreferences
import app.auth.TokenPreferences
import app.auth.parsing.AuthSessionManager
import app.auth.WalletRepositoryImpl
import app.documents.Beneficiaire
import app.repository.profil.ProfilMapper
import app.repository.profil.ProfilRepositoryImpl
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.AccountBackend
import com.fendedex.espaceclient.app.home.compte.HomeCompteViewModel
import com.fendedex.espaceclient.app.home.home.HomeViewModel
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import notification.GlobalNotificationRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import remboursement.RemboursementSenderImpl

@RunWith(RobolectricTestRunner::class)
class CompteBottomSheetTest {

    /** An activity whose activity-scoped view models are the ones the test builds. */
    class Host : FragmentActivity() {
        val account = AccountBackend(emptyMap())
        /**
         * One private preferences file named "sheet" backs the TokenPreferences and every
         * preference-based store the home view model takes.
         */
        private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("sheet", Context.MODE_PRIVATE)
        private val tokens = TokenPreferences(prefs)
        val compte = HomeCompteViewModel(Dispatchers.Main, account.informations, account.universe, account.beneficiaires,
            WalletRepositoryImpl(account.api), RemboursementSenderImpl(account.api))
        val home = HomeViewModel(ProfilRepositoryImpl(account.api, ProfilMapper(), prefs, account.cache),
            GlobalNotificationRepositoryImpl(Dispatchers.Unconfined, account.api, prefs, Gson()), account.universe,
            AuthSessionManager(tokens, BiometricPreferenceStore(prefs), MockStatusStore(prefs)), tokens,
            RemboursementSenderImpl(account.api), FirebaseRemoteConfigWrapper(), OnboardingPreferences(prefs), prefs)

        /**
         * Every view model request through this activity's default provider lands here:
         * HomeViewModel gets home, and any other class gets compte.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    (if (modelClass == HomeViewModel::class.java) home else compte) as T
            }
    }

    @Test
    fun pickingABeneficiaryShowsTheirAccountAndClosesTheSheet() {
        // Runs before Host is built, because Host's fields create both view models, including the
        // FirebaseRemoteConfigWrapper, as soon as the activity is instantiated.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The two entries carry A1 and B2 as their second argument; the click below is expected to
        // store B2 as idRcuBeneficiaire.
        val sheet = CompteBottomSheet().apply {
            beneficiaires = listOf(
                Beneficiaire("1", "A1", true, "Martin", "Paul", false, false, "P", "#FF0000", 1, null),
                Beneficiaire("2", "B2", false, "Martin", "Léa", false, false, "L", "#00FF00", 2, null),
            )
        }
        sheet.show(host.supportFragmentManager, "compte")
        // show() commits the fragment transaction asynchronously; idling the main looper runs it
        // so requireView() has a view.
        ShadowLooper.idleMainLooper()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.compteSheetRv)
        // Without an explicit measure and layout at 1080 by at most 400 pixels, the RecyclerView
        // has attached no rows and getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 400)
        // The main insured is shown as "you", the others by their first name.
        assertEquals("Vous", list.getChildAt(0).findViewById<TextView>(R.id.beneficiaireBottomName).text)
        assertEquals("Léa", list.getChildAt(1).findViewById<TextView>(R.id.beneficiaireBottomName).text)

        // Row 1 is "Léa", whose entry carries B2.
        list.getChildAt(1).performClick()
        // Lets the work posted by the click, including the dismissal, run before the checks.
        ShadowLooper.idleMainLooper()

        assertEquals("B2", host.compte.idRcuBeneficiaire)
        // The home view model's state holds a wrapper whose value is the action; picking a
        // beneficiary is expected to set COMPTE.
        assertEquals(HomeViewModel.HomeAction.COMPTE, host.home.state.value.value)
        // A null lookup by the "compte" tag shows the sheet has removed itself from the fragment
        // manager.
        assertNull(host.supportFragmentManager.findFragmentByTag("compte"))
    }
}
