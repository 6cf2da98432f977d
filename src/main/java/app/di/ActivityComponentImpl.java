/*
 * Builds the per-activity dependency graph from the app-wide component and the retained component.
 * Its inject methods fill each supported activity's fields from the app-wide providers. View
 * models are reached through two entry points, and each hands out a new ProviderFactory over the
 * same two parents. The default factory also carries the set of view model class names that may be
 * created. Child view components are made on demand with this instance as their activity parent.
 * No object is cached here: every getter call builds new objects, and the inject methods only
 * assign fields.
 */
package app.di;

import base.BaseActivity;
import com.fendedex.espaceclient.app.cgu.CguActivity;
import com.fendedex.espaceclient.app.consents.ConsentsActivity;
import com.fendedex.espaceclient.app.documentscan.ScanActivity;
import com.fendedex.espaceclient.app.home.HomeActivity;
import com.fendedex.espaceclient.app.login.noteligible.LoginNotEligibleActivity;
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeApplicationActivity;
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeWebActivity;
import com.fendedex.espaceclient.app.onboarding.OnboardingWelcomeActivity;
import com.fendedex.espaceclient.app.psv.appointment.AppointmentActivity;
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity;
import com.fendedex.espaceclient.app.splash.MaintenanceActivity;
import com.fendedex.espaceclient.app.splash.SplashScreenActivity;

import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.internal.SetBuilder;
import java.util.Set;

public final class ActivityComponentImpl extends ActivityComponent {
  /**
   * Retained parent of this component. It is passed on to every ProviderFactory built here but not
   * to the inject methods, which read only the app-wide component.
   */
  public final ActivityRetainedComponentImpl activityRetainedC;

  /**
   * App-wide parent. Every field set by the inject methods below comes from one of its providers
   * through get(), at the moment the method runs.
   */
  public final AppComponent singletonC;

  /**
   * Same object as this. It is handed to each ViewComponentImpl as its activity parent.
   */
  public final ActivityComponentImpl self = this;

  /**
   * Only stores the two parents and creates no providers, so building one is cheap. All provider
   * reads are put off until an inject method or getter is called.
   */
  public ActivityComponentImpl(AppComponent singletonC,
      ActivityRetainedComponentImpl activityRetainedC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }

  @Override
  public final HiltViewModelFactories.EntryPointData getDefaultViewModelFactory() {
    // The key set is rebuilt on every call, so each EntryPointData gets its own read-only set of
    // the 67 names.
    Set<String> keys = getViewModelKeySet();
    // Pairs the allowed names with a new ProviderFactory over the same two parents that
    // getViewModelComponentBuilder uses.
    return new HiltViewModelFactories.EntryPointData(keys, new ProviderFactory(singletonC, activityRetainedC));
  }

  @Override
  public final void injectMaintenanceActivity(MaintenanceActivity activity) {
    // MaintenanceActivity receives only the analytics wrapper; no preferences are set for it here.
    activity.analyticsWrapper = singletonC.analyticsWrapper.get();
  }

  @Override
  public final Set<String> getViewModelKeySet() {
    // Class names of the view models that can be created for this activity
    SetBuilder<String> keys = SetBuilder.newSetBuilder(67);
    keys.add("com.fendedex.espaceclient.app.psv.appointment.addresssearch.AddressSearchViewModel");
    keys.add("com.fendedex.espaceclient.app.psv.appointment.address.AddressViewModel");
    keys.add("com.fendedex.espaceclient.base.BaseFragmentViewModel");
    keys.add("com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel");
    keys.add("com.fendedex.espaceclient.app.zalreren.beneficiary.BeneficiairesViewModel");
    keys.add("com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel");
    keys.add("com.fendedex.espaceclient.app.zalreren.sheets.BottomSheetViewModel");
    keys.add("com.fendedex.espaceclient.app.bounce.BounceViewModel");
    keys.add("com.fendedex.espaceclient.app.dalnoRio.DalnoRioViewModel");
    keys.add("com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel");
    keys.add("com.fendedex.espaceclient.app.cgu.CguViewModel");
    keys.add("com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel");
    keys.add("com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureViewModel");
    keys.add("com.fendedex.espaceclient.app.home.compte.rib.CompteRibViewModel");
    keys.add("com.fendedex.espaceclient.app.home.suivi.demand.detail.SelteVoViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceQuestionSoinViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceSousTypeSoinViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.beneficiaire.DemandeBeneficiaireViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.redirect.devisoptique.DemandeRedirectDevisOptiqueViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.redirect.notapplicable.DemandeRedirectNotApplicableViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrChoixSeanceViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrDateSeanceViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrMontantSeanceViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienLocalisationViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNomViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroNotFoundViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroProViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.devis.DemandeTypeDevisViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.scan.assembling.DemandeTypeDocumentBottomSheetDialogViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.DemandeUniverseSiteViewModel");
    keys.add("com.fendedex.espaceclient.app.home.suivi.devis.DevisViewModel");
    keys.add("com.fendedex.espaceclient.app.zalreren.error.ErrorViewModel");
    keys.add("com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality.HomeCompteLegalNoticeConfidentialityViewModel");
    keys.add("com.fendedex.espaceclient.app.home.compte.HomeCompteViewModel");
    keys.add("com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel");
    keys.add("com.fendedex.espaceclient.app.home.home.HomeViewModel");
    keys.add("com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel");
    keys.add("com.fendedex.espaceclient.app.pdd.justificatif.JustificatfsViewModel");
    keys.add("com.fendedex.espaceclient.app.psv.kalixia.KalixiaViewModel");
    keys.add("com.fendedex.espaceclient.app.pdd.landing.LandingViewModel");
    keys.add("com.fendedex.espaceclient.app.login.univers.LoginChooseUniverseViewModel");
    keys.add("com.fendedex.espaceclient.app.login.LoginViewModel");
    keys.add("com.fendedex.espaceclient.app.psv.PSVViewModel");
    keys.add("com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel");
    keys.add("com.fendedex.espaceclient.app.psv.appointment.detail.ProfessionalDetailViewModel");
    // This line and the next share the simple name ProfessionalViewModel but sit in different
    // packages. Because full names are the keys, both stay in the set as separate entries.
    keys.add("com.fendedex.espaceclient.app.psv.appointment.professional.ProfessionalViewModel");
    keys.add("com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel");
    keys.add("com.fendedex.espaceclient.app.pdd.confirmation.radiation.RadiationViewModel");
    keys.add("com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementDetailsViewModel");
    keys.add("com.fendedex.espaceclient.app.home.suivi.demand.respond.RespondViewModel");
    keys.add("com.fendedex.espaceclient.app.documentscan.process.ScanProcessingViewModel");
    keys.add("com.fendedex.espaceclient.app.documentscan.ScanViewModel");
    keys.add("com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel");
    keys.add("com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel");
    keys.add("com.fendedex.espaceclient.app.pdd.situation.SituationViewModel");
    keys.add("com.fendedex.espaceclient.app.zalreren.souscategoriesoins.SousCategorieSoinsViewModel");
    keys.add("com.fendedex.espaceclient.app.splash.SplashScreenViewModel");
    keys.add("com.fendedex.espaceclient.app.home.tools.SynthesisViewModel");
    keys.add("com.fendedex.espaceclient.app.pdd.confirmation.validation.ValidationViewModel");
    keys.add("com.fendedex.espaceclient.app.visio.VisioViewModel");
    // 67 names are added above, all distinct. Empty gives the shared empty set, one name gives a
    // singleton, and more are copied into a HashSet. All three results are read-only.
    return keys.build();
  }

  @Override
  public final void injectAppointmentActivity(AppointmentActivity activity) {
    // Preferences are assigned before the analytics wrapper. Both are read from the app-wide
    // providers when this method runs, not stored in this component.
    activity.sharedPreferences = singletonC.secretPreferences.get();
    activity.analyticsWrapper = singletonC.analyticsWrapper.get();
  }

  @Override
  public final void injectOnboardingWelcomeActivity(
      OnboardingWelcomeActivity activity) {
    // Same two fields as the appointment activity, from the same two providers.
    activity.sharedPreferences = singletonC.secretPreferences.get();
    activity.analyticsWrapper = singletonC.analyticsWrapper.get();
  }

  @Override
  public final void injectOnboardingScopeApplicationActivity(
      OnboardingScopeApplicationActivity activity) {
    activity.sharedPreferences = singletonC.secretPreferences.get();
    activity.analyticsWrapper = singletonC.analyticsWrapper.get();
  }

  @Override
  public final void injectOnboardingScopeWebActivity(
      OnboardingScopeWebActivity activity) {
    activity.sharedPreferences = singletonC.secretPreferences.get();
    activity.analyticsWrapper = singletonC.analyticsWrapper.get();
  }

  @Override
  public final void injectValvaTixActivity(
      ValvaTixActivity activity) {
    activity.sharedPreferences = singletonC.secretPreferences.get();
    activity.analyticsWrapper = singletonC.analyticsWrapper.get();
  }

  @Override
  public final void injectLoginNotEligibleActivity(LoginNotEligibleActivity activity) {
    // Analytics wrapper plus application configuration. This is the only inject method here that
    // sets applicationConfiguration.
    activity.analyticsWrapper = singletonC.analyticsWrapper.get();
    activity.applicationConfiguration = singletonC.applicationConfiguration.get();
  }

  @Override
  public final void injectScanActivity(ScanActivity activity) {
    // ScanActivity receives preferences only and no analytics wrapper.
    activity.sharedPreferences = singletonC.secretPreferences.get();
  }

  @Override
  public final void injectConsentsActivity(ConsentsActivity activity) {
    activity.sharedPreferences = singletonC.secretPreferences.get();
    // The consent platform field is filled from the analyticsTracker provider, the same source
    // used for SplashScreenActivity.
    activity.consentManagementPlatformWrapper = singletonC.analyticsTracker.get();
    activity.analyticsWrapper = singletonC.analyticsWrapper.get();
  }

  @Override
  public final void injectSplashScreenActivity(SplashScreenActivity activity) {
    // SplashScreenActivity gets only the consent platform field; no preferences or analytics
    // wrapper are set.
    activity.consentManagementPlatformWrapper = singletonC.analyticsTracker.get();
  }

  @Override
  public final void injectBaseActivity(BaseActivity activity) {
    // Only the preferences field is set for BaseActivity.
    activity.sharedPreferences = singletonC.secretPreferences.get();
  }

  @Override
  public final void injectCguActivity(CguActivity activity) {
    // Preferences only, like BaseActivity and ScanActivity.
    activity.sharedPreferences = singletonC.secretPreferences.get();
  }

  @Override
  public final void injectHomeActivity(HomeActivity activity) {
    // Preferences and analytics wrapper, the same pair given to the appointment and onboarding
    // activities.
    activity.sharedPreferences = singletonC.secretPreferences.get();
    activity.analyticsWrapper = singletonC.analyticsWrapper.get();
  }

  @Override
  public final ViewComponentImpl getViewComponentBuilder() {
    // A new view component on each call, given the app component and this instance as its parents.
    return new ViewComponentImpl(singletonC, activityRetainedC, self);
  }

  @Override
  public final void onActivityStart() {
  }

  @Override
  public final void onActivityStop() {
  }

  @Override
  public final ProviderFactory getViewModelComponentBuilder() {
    // A new ProviderFactory on each call, over the same two parents as the default factory but
    // without the key set.
    return new ProviderFactory(singletonC, activityRetainedC);
  }
}
