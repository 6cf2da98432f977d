package com.fendedex.espaceclient.app.home.compte

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.mail.edit.MailBottomSheetFragment
import bottomsheet.CompteBottomSheet
import com.fendedex.espaceclient.AppApplication
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.dalnoRio.DalnoRioFragment
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureFragment
import com.fendedex.espaceclient.app.home.compte.couverture.ContractFragment
import com.fendedex.espaceclient.app.home.compte.informations.CompteInformationsFragment
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel
import com.fendedex.espaceclient.app.home.compte.informations.address.EditAddressFragment
import com.fendedex.espaceclient.app.home.compte.informations.mail.EditMailFragment
import com.fendedex.espaceclient.app.home.compte.informations.phone.EditEnterCodeFragment
import com.fendedex.espaceclient.app.home.compte.informations.phone.EditPhoneFragment
import com.fendedex.espaceclient.app.home.compte.legalnotice.HomeCompteLegalNoticeFragment
import com.fendedex.espaceclient.app.home.compte.legalnotice.cgu.HomeCompteLegalNoticeCguFragment
import com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality.HomeCompteLegalNoticeConfidentialityFragment
import com.fendedex.espaceclient.app.home.compte.legalnotice.rights.HomeCompteExerciseRightsFragment
import com.fendedex.espaceclient.app.home.compte.rib.CompteRibFragment
import com.fendedex.espaceclient.app.home.compte.rib.edit.EditRibFinishFragment
import com.fendedex.espaceclient.app.home.compte.rib.edit.EditRibPagerFragment
import com.fendedex.espaceclient.app.splash.SplashScreenActivity
import com.fendedex.espaceclient.data.dto.JsonCiamToken
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.AppStartTest
import start.TestAppApplication
import yf.CouvertureBottomSheetFragment
import java.time.Duration

/** The account jobs (areas A03 and A04), each run from the launcher as the demo member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class AccountJobsTest {

    private fun home(): HomeActivity {
        AppDriver.signInAsDemoMember()
        return AppDriver.startFromLauncher()[1] as HomeActivity
    }

    private fun idle(times: Int = 20) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    private fun HomeActivity.shown(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.homeNavigationHost) as NavHostFragment).childFragmentManager.fragments.last()

    private fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun Fragment.type(id: Int, text: String) {
        val view = requireView().findViewById<View>(id)
        (view as? EditText ?: view.all().filterIsInstance<EditText>().first()).setText(text)
        idle()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { group.getChildAt(it).all() }
    } ?: emptyList())

    private fun RecyclerView.clickRow(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 1600)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun startedIntent(): Intent? =
        shadowOf(ApplicationProvider.getApplicationContext<AppApplication>()).nextStartedActivity

    /** The account tab: the demo member has two beneficiaries, so the picker opens; picking one shows that account. */
    private fun HomeActivity.openAccount(index: Int = 0): HomeCompteFragment {
        findViewById<View>(R.id.item5).performClick()
        idle()
        val sheet = supportFragmentManager.findFragmentByTag("bottom_sheet_tag") as CompteBottomSheet
        sheet.requireView().all().filterIsInstance<RecyclerView>().first().clickRow(index)
        return shown() as HomeCompteFragment
    }

    private fun HomeActivity.openInformations(): CompteInformationsFragment {
        openAccount().binding!!.compteInfosCard.performClick()
        idle()
        return shown() as CompteInformationsFragment
    }

    private fun HomeActivity.openSettings(): CompteSettingsFragment {
        openAccount().binding!!.compteSettings.performClick()
        idle()
        return shown() as CompteSettingsFragment
    }

    private fun HomeActivity.openCoverage(): CompteCouvertureFragment {
        openAccount().binding!!.compteSecuCard.performClick()
        idle()
        return shown() as CompteCouvertureFragment
    }

    @Test
    fun accountTabShowsTheMainInsuredAccount() {
        val compte = home().openAccount()

        assertEquals("Marie MARTIN", compte.binding!!.compteUserName.text.toString())
        assertEquals(View.VISIBLE, compte.binding!!.compteInfosCard.visibility)
    }

    @Test
    fun pickingAnotherBeneficiaryShowsTheirAccount() {
        val compte = home().openAccount(1)

        assertEquals("RCU002", compte.viewModel.idRcuBeneficiaire)
        assertEquals(View.GONE, compte.binding!!.compteInfosCard.visibility)
    }

    @Test
    fun personalInformationShowsAddressMailAndPhone() {
        val informations = home().openInformations()

        assertEquals("marie.martin@exemple.fr", informations.binding!!.informationsMailTv.text.toString())
        assertEquals("12 rue de la Paix, 75002 Paris", informations.binding!!.informationsAdressTv.text.toString())
        assertTrue(informations.binding!!.informationsTelTv.text.toString().replace(" ", "").contains("612345678"))
    }

    @Test
    fun editAddressSendsTheChosenSuggestionAndGoesBack() {
        val home = home()
        home.openInformations().binding!!.informationsAdressCard.performClick()
        idle()
        val edit = home.shown() as EditAddressFragment
        edit.type(R.id.infoAdressAutoCompleteTextView, "rue de la Paix")
        idle(40)
        edit.binding!!.infoAdressAutoCompleteTextView.onItemClickListener!!.onItemClick(null, null, 0, 0)
        idle()
        assertTrue(edit.viewModel.addressDetailsLiveData.value is InformationsViewModel.AddressDetailsState.AddressDetailsEnabled)

        edit.click(R.id.editValidate)
        idle(40)

        assertTrue(home.shown() is CompteInformationsFragment)
    }

    @Test
    fun editMailSendsTheNewAddressAndAsksToCheckTheMailbox() {
        val home = home()
        home.openInformations().binding!!.informationsMailCard.performClick()
        idle()
        val edit = home.shown() as EditMailFragment
        edit.type(R.id.mailField, "marie.nouvelle@exemple.fr")

        edit.click(R.id.mailValidate)
        idle(40)

        val informations = home.shown() as CompteInformationsFragment
        assertTrue(informations.childFragmentManager.fragments.any { it is MailBottomSheetFragment })
    }

    @Test
    fun mailValidationLinkOpensThePersonalInformation() {
        AppDriver.signInAsDemoMember()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("app-mh-prod://espaceclient/mail?token=abc123"))
            .setClassName(ApplicationProvider.getApplicationContext<AppApplication>(), HomeActivity::class.java.name)

        val home = AppStartTest.follow(link, 1)[0] as HomeActivity
        idle(40)

        assertTrue(home.shown() is CompteInformationsFragment)
    }

    @Test
    fun editPhoneSendsTheNumberThenTheSmsCode() {
        val home = home()
        home.openInformations()
        home.navController.navigate(R.id.editPhoneFragment, bundleOf("phone" to "612345678", "indicatif" to "+33"))
        idle()
        val edit = home.shown() as EditPhoneFragment
        edit.type(R.id.phoneEditText, "698765432")
        edit.click(R.id.phoneValidate)
        val code = home.shown() as EditEnterCodeFragment
        assertEquals("698765432", code.phone.replace(" ", ""))

        code.type(R.id.codeEditText, "123456")
        code.click(R.id.codeValidate)
        idle(40)

        assertEquals(InformationsViewModel.PostPhoneCodeState.PostPhoneCodeSuccess, code.viewModel.postPhoneCodeLiveData.value)
    }

    @Test
    fun ribScreenShowsTheBankDetails() {
        val home = home()
        home.openAccount().binding!!.compteRibCard.performClick()
        idle()

        val rib = home.shown() as CompteRibFragment
        assertEquals("Marie Martin", rib.binding!!.ribFirstCardTitulaire.text.toString())
        assertTrue(rib.binding!!.ribFirstCardIban.text.toString().replace(" ", "").startsWith("FR7630001007941234567890185"))
    }

    @Test
    fun ribEditorSendsTheNewRibAndShowsTheFinishScreen() {
        val home = home()
        home.openAccount().binding!!.compteRibCard.performClick()
        idle()
        home.shown().click(R.id.ribFirstCard)
        idle()
        val pager = home.shown() as EditRibPagerFragment
        val pages = (pager.requireView().findViewById<ViewPager2>(R.id.ribEditPager).getChildAt(0) as RecyclerView)

        pager.type(R.id.nameEditText, "Marie Martin")
        pager.click(R.id.nameEditContinue)
        pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.ibanEditText).setText("FR7630006000011234567890189")
        pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<EditText>(R.id.bicEditText).setText("AGRIFRPP")
        pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ribEditContinue).performClick()
        idle()
        pages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.ribEditValidate).performClick()
        idle(40)

        assertTrue(home.shown() is EditRibFinishFragment)
    }

    @Test
    fun tiersPayantCardOpensFromTheHomeTile() {
        val home = home()
        home.findViewById<View>(R.id.HomeCarteTp).findViewById<View>(R.id.homeCardButton).performClick()
        // The card is fetched and saved, then drawn with PdfRenderer, which Robolectric lacks: the saved file is the furthest step.
        runCatching { idle(40) }

        val card = home.shown() as DalnoRioFragment
        assertTrue(java.io.File(home.filesDir, card.fileName!!).exists())
    }

    @Test
    fun coverageShowsTheContracts() {
        val home = home()
        val coverage = home.openCoverage()
        idle(20)
        // The demo member has no guarantees table, so its link stays hidden.
        assertEquals(View.GONE, coverage.binding.secondaryButton.visibility)

        coverage.click(R.id.couvertureContractsCard)

        val contracts = home.shown() as ContractFragment
        val list = contracts.requireView().findViewById<RecyclerView>(R.id.contractRv)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun coverageCardSheetAddsTheCardToGooglePay() {
        val home = home()
        val coverage = home.openCoverage()
        coverage.click(R.id.couvertureCarteCard)
        val sheet = coverage.childFragmentManager.findFragmentByTag("CardTpBottomSheetDialogFragment") as CouvertureBottomSheetFragment
        idle()

        sheet.click(R.id.addWalletButton)
        idle(40)

        assertEquals(Intent.ACTION_VIEW, startedIntent()?.action)
    }

    @Test
    fun settingsOpenNotificationPreferencesAndLogOut() {
        val home = home()
        val settings = home.openSettings()
        settings.binding!!.settingsPrefs.performClick()
        idle()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, startedIntent()!!.action)

        AppDriver.component.tokenStorage.get().saveTokenWithRefresh(JsonCiamToken("id", "access", "refresh", "Bearer", 60L, "openid"))

        settings.binding!!.settingsDisconnect.performClick()
        idle()

        assertEquals(SplashScreenActivity::class.java.name, startedIntent()!!.component!!.className)
        assertNull(AppDriver.component.tokenStorage.get().storedToken)
    }

    @Test
    fun legalNoticeOpensTermsConfidentialityAndRights() {
        val home = home()
        home.openSettings().binding!!.settingsMentions.performClick()
        idle()
        val notice = home.shown() as HomeCompteLegalNoticeFragment
        val rows = notice.requireView().findViewById<RecyclerView>(R.id.homeCompteLegalNoticeList)

        rows.clickRow(0)
        assertTrue(home.shown() is HomeCompteLegalNoticeCguFragment)
        home.navController.popBackStack(); idle()
        rows.clickRow(1)
        assertTrue(home.shown() is HomeCompteLegalNoticeConfidentialityFragment)
        home.navController.popBackStack(); idle()
        rows.clickRow(2)
        assertTrue(home.shown() is HomeCompteExerciseRightsFragment)
    }
}
