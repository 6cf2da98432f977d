/*
 * Performs member injection for the app's fragments, dialogs and bottom sheets by copying values
 * from providers on the application-wide component into fields of the fragment passed in. Most
 * hooks fill only an analytics wrapper. The demande screens add a demandeRouter, and the scan
 * screens add an eventTracker; both come from the crashReporter provider. Nothing is cached here:
 * each hook calls get() at the moment it runs. The activity component is read only to expose the
 * default view-model factory data, and the numbered memberless hooks have empty bodies.
 */
package app.di;

import app.viewmodel.hilt.HiltViewModelFactories;
import app.analytics.wrapper.TrackingConsent;
import app.flow.BaseStepFragment;
import app.ui.listeners.BounceBottomSheet;
import com.fendedex.espaceclient.app.dalnoRio.DalnoRioFragment;
import com.fendedex.espaceclient.app.demande.beneficiaire.DemandeBeneficiaireFragment;
import com.fendedex.espaceclient.app.demande.devis.DemandeTypeDevisFragment;
import com.fendedex.espaceclient.app.demande.finalisation.confirmation.DemandeConfirmationFragment;
import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseFragment;
import com.fendedex.espaceclient.app.demande.redirect.devisoptique.DemandeRedirectDevisOptiqueFragment;
import com.fendedex.espaceclient.app.demande.redirect.notapplicable.DemandeRedirectNotApplicableFragment;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.AutreTypeSoinBottomSheetFragment;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoFragment;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceQuestionFragment;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceSousTypeSoinFragment;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinFragment;
import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleFragment;
import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingFragment;
import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureFragment;
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingFragment;
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienLocalisationFragment;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNomFragment;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroNotFoundFragment;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroProFragment;
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrChoixSeanceFragment;
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrDateSeanceFragment;
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrMontantSeanceFragment;
import com.fendedex.espaceclient.app.demande.snr.seance.NombreSeanceBottomSheetFragment;
import com.fendedex.espaceclient.app.documentscan.capture.GeniusCaptureFragment;
import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingFragment;
import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment;
import com.fendedex.espaceclient.app.home.compte.HomeCompteFragment;
import com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureFragment;
import com.fendedex.espaceclient.app.home.compte.informations.phone.EditEnterCodeFragment;
import com.fendedex.espaceclient.app.home.compte.legalnotice.HomeCompteLegalNoticeFragment;
import com.fendedex.espaceclient.app.home.compte.legalnotice.cgu.HomeCompteLegalNoticeCguFragment;
import com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality.HomeCompteLegalNoticeConfidentialityFragment;
import com.fendedex.espaceclient.app.home.compte.legalnotice.rights.HomeCompteExerciseRightsFragment;
import com.fendedex.espaceclient.app.home.compte.rib.CompteRibFragment;
import com.fendedex.espaceclient.app.home.compte.rib.edit.EditRibPagerFragment;
import com.fendedex.espaceclient.app.home.home.HomeFragment;
import com.fendedex.espaceclient.app.home.home.HomeFragment2;
import com.fendedex.espaceclient.app.home.home.HomeFragment3;
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviPagerFragment;
import com.fendedex.espaceclient.app.home.suivi.demand.SelteVoFragment;
import com.fendedex.espaceclient.app.home.suivi.devis.DevisDetailFragment;
import com.fendedex.espaceclient.app.home.suivi.devis.DevisFragment;
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementFragment;
import com.fendedex.espaceclient.app.home.tools.HomeToolsFragment;
import com.fendedex.espaceclient.app.pdd.PDDFragment;
import com.fendedex.espaceclient.app.zalreren.ZalrerenFragment;
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment;
import com.fendedex.espaceclient.app.visio.VisioEnterCodeFragment;
import com.fendedex.espaceclient.app.visio.VisioEnterPhoneFragment;
import com.fendedex.espaceclient.app.visio.VisioFinishFragment;
import app.login.handler.ReauthBottomSheet;
import assembling.DocumentTypeBottomSheetFragment;
import hilt.fragment.base.SnrStepFragment;
import app.professional.map.ProfessionalMapFragment;
import ixvirel.IxviRelSheetFragment;
import app.home.suivi.HomeSuiviFragment;
import app.psv.filter.FilterDialogFragment;
import app.professional.ProfessionalDetailFragment;

public final class FragmentInjector extends FragmentComponentBuilder {
  /**
   * Application-wide component. Every provider read in this class goes through it, with one get()
   * call per assigned field each time a hook runs.
   */
  public final AppComponent appComponent;

  /**
   * Held only for a(), which forwards its default view-model factory data. No member injection
   * below reads from it.
   */
  public final ActivityComponentImpl activityComponent;

  @Override
  public final void injectVisioEnterPhoneFragment(VisioEnterPhoneFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectHomeToolsFragment(HomeToolsFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeSnrPraticienNumeroNotFoundFragment(DemandeSnrPraticienNumeroNotFoundFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectHomeFragment(HomeFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeArborescenceInfoFragment(DemandeArborescenceInfoFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeScanAssemblingFragment(DemandeScanAssemblingFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
    injectedFragment.eventTracker = appComponent.crashReporter.get();
  }

  @Override
  public final void injectProfessionalMapFragment(ProfessionalMapFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeSyntheseFragment(DemandeSyntheseFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeConfirmationFragment(DemandeConfirmationFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeScanReviewFragment(DemandeScanReviewFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
    injectedFragment.eventTracker = appComponent.crashReporter.get();
  }

  @Override
  public final void injectScanProcessingFragment(ScanProcessingFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectPDDFragment(PDDFragment injectedFragment) {
    injectedFragment.analytics = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectBaseStepFragment(BaseStepFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
    injectedFragment.eventTracker = appComponent.crashReporter.get();
  }

  @Override
  public final void injectDalnoRioFragment(DalnoRioFragment injectedFragment) {
    injectedFragment.analytics = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectHomeCompteLegalNoticeConfidentialityFragment(HomeCompteLegalNoticeConfidentialityFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDevisDetailFragment(DevisDetailFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeBeneficiaireFragment(DemandeBeneficiaireFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeSnrPraticienNumeroProFragment(DemandeSnrPraticienNumeroProFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeRedirectDevisOptiqueFragment(DemandeRedirectDevisOptiqueFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectCompteRibFragment(CompteRibFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectHomeSuiviFragment(HomeSuiviFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectHomeFragment2(HomeFragment2 injectedFragment) {
    injectedFragment.tracker = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectBounceBottomSheet(BounceBottomSheet injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeArborescenceTypeSoinFragment(DemandeArborescenceTypeSoinFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeSnrChoixSeanceFragment(DemandeSnrChoixSeanceFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeSnrMontantSeanceFragment(DemandeSnrMontantSeanceFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectHomeFragment3(HomeFragment3 injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectVisioEnterCodeFragment(VisioEnterCodeFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeSnrPraticienNomFragment(DemandeSnrPraticienNomFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectEditRibPagerFragment(EditRibPagerFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeTypeDevisFragment(DemandeTypeDevisFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectVisioFinishFragment(VisioFinishFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
    injectedFragment.applicationConfiguration = appComponent.applicationConfiguration.get();
  }

  @Override
  public final void injectCouvertureBottomSheetFragment(yf.CouvertureBottomSheetFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectCompteCouvertureFragment(CompteCouvertureFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectZalrerenFragment(ZalrerenFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectFilterDialogFragment(FilterDialogFragment injectedFragment) {
    // The filter dialog gets the same analytics wrapper. Dialogs and sheets are injected the same
    // way as full fragments.
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeRemboursementAutreMutuelleFragment(DemandeRemboursementAutreMutuelleFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectIxviRelSheetFragment(IxviRelSheetFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectHomeCompteExerciseRightsFragment(HomeCompteExerciseRightsFragment injectedFragment) {
    injectedFragment.consentManagementPlatformWrapper = appComponent.analyticsTracker.get();
  }

  @Override
  public final void injectHomeSuiviPagerFragment(HomeSuiviPagerFragment injectedFragment) {
    injectedFragment.analyticsTracker = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectReauthBottomSheet(ReauthBottomSheet injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }



  @Override
  public final void injectScannerCaptureFragment(ScannerCaptureFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
    injectedFragment.eventTracker = appComponent.crashReporter.get();
  }

  @Override
  public final void injectGeniusCaptureFragment(GeniusCaptureFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }




  @Override
  public final void injectDemandeSnrDateSeanceFragment(DemandeSnrDateSeanceFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectNombreSeanceBottomSheetFragment(NombreSeanceBottomSheetFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectHomeCompteFragment(HomeCompteFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
    TrackingConsent analyticsTracker = appComponent.analyticsTracker.get();
  }

  @Override
  public final void injectDemandeRedirectNotApplicableFragment(DemandeRedirectNotApplicableFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectSnrStepFragment(SnrStepFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectEditEnterCodeFragment(EditEnterCodeFragment injectedFragment) {
  }

  @Override
  public final void injectAutreTypeSoinBottomSheetFragment(AutreTypeSoinBottomSheetFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectProfessionalDetailFragment(ProfessionalDetailFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectSelteVoFragment(SelteVoFragment injectedFragment) {
    injectedFragment.analytics = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDevisFragment(DevisFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectRemboursementFragment(RemboursementFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeScanProcessingFragment(DemandeScanProcessingFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
    injectedFragment.eventTracker = appComponent.crashReporter.get();
  }

  @Override
  public final void injectDemandeArborescenceSousTypeSoinFragment(DemandeArborescenceSousTypeSoinFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDocumentTypeBottomSheetFragment(DocumentTypeBottomSheetFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectHomeCompteLegalNoticeCguFragment(HomeCompteLegalNoticeCguFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectHomeCompteLegalNoticeFragment(HomeCompteLegalNoticeFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectCompteSettingsFragment(CompteSettingsFragment injectedFragment) {
    injectedFragment.preferences = appComponent.analyticsWrapper.get();
    injectedFragment.biometricState = appComponent.analyticsTracker.get();
  }

  @Override
  public final void injectDemandeSnrPraticienLocalisationFragment(DemandeSnrPraticienLocalisationFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectDemandeArborescenceQuestionFragment(DemandeArborescenceQuestionFragment injectedFragment) {
    injectedFragment.demandeRouter = appComponent.crashReporter.get();
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectListFragment(app.home.ui.HomeFragment2 injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }

  @Override
  public final void injectSynthesisFragment(SynthesisFragment injectedFragment) {
    injectedFragment.analyticsWrapper = appComponent.analyticsWrapper.get();
  }


  /**
   * Stores both components as given with no checks. A null argument therefore fails later, at the
   * first hook or a() call that dereferences it.
   */
  public FragmentInjector(
      AppComponent appComponent,
      ActivityComponentImpl activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  // Injection hooks of fragments that have no members to inject.
  @Override
  public final void injectMemberlessFragmentOne() {
  }

  @Override
  public final void injectMemberlessFragmentTwo() {
  }

  @Override
  public final void injectMemberlessFragmentThree() {
  }

  @Override
  public final void injectMemberlessFragmentFour() {
  }

  @Override
  public final void injectMemberlessFragmentFive() {
  }

  @Override
  public final void injectMemberlessFragmentSix() {
  }

  @Override
  public final void injectMemberlessFragmentSeven() {
  }

  @Override
  public final void injectMemberlessFragmentEight() {
  }

  @Override
  public final void injectMemberlessFragmentNine() {
  }

  @Override
  public final void injectMemberlessFragmentTen() {
  }

  /**
   * Sits among the empty hooks but is the only member that reads activityComponent. It returns
   * that component's default view-model factory data as is.
   */
  @Override
  public final HiltViewModelFactories.EntryPointData a() {
    return activityComponent.getDefaultViewModelFactory();
  }

  /**
   * Like the hooks above, these take no fragment argument and have empty bodies, so they cannot
   * set any field.
   */
  @Override
  public final void injectMemberlessFragmentEleven() {
  }

  @Override
  public final void injectMemberlessFragmentTwelve() {
  }

  @Override
  public final void injectMemberlessFragmentThirteen() {
  }

  @Override
  public final void injectMemberlessFragmentFourteen() {
  }

  @Override
  public final void injectMemberlessFragmentFifteen() {
  }

  @Override
  public final void injectMemberlessFragmentSixteen() {
  }

  @Override
  public final void injectMemberlessFragmentSeventeen() {
  }

  @Override
  public final void injectMemberlessFragmentEighteen() {
  }

  @Override
  public final void injectMemberlessFragmentNineteen() {
  }

  @Override
  public final void injectMemberlessFragmentTwenty() {
  }

  @Override
  public final void injectMemberlessFragmentTwentyOne() {
  }

  @Override
  public final void injectMemberlessFragmentTwentyTwo() {
  }

  @Override
  public final void injectMemberlessFragmentTwentyThree() {
  }

  /**
   * The last memberless hook. Like the others, calling it has no effect.
   */
  @Override
  public final void injectMemberlessFragmentTwentyFour() {
  }
}
