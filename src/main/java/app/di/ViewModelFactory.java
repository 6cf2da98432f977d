package app.di;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.fendedex.espaceclient.app.bounce.BounceViewModel;
import com.fendedex.espaceclient.app.dalnoRio.DalnoRioViewModel;
import com.fendedex.espaceclient.app.cgu.CguViewModel;
import com.fendedex.espaceclient.app.demande.DemandeUniverseSiteViewModel;
import com.fendedex.espaceclient.app.demande.beneficiaire.DemandeBeneficiaireViewModel;
import com.fendedex.espaceclient.app.demande.devis.DemandeTypeDevisViewModel;
import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseViewModel;
import com.fendedex.espaceclient.app.demande.redirect.devisoptique.DemandeRedirectDevisOptiqueViewModel;
import com.fendedex.espaceclient.app.demande.redirect.notapplicable.DemandeRedirectNotApplicableViewModel;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoViewModel;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceQuestionSoinViewModel;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceSousTypeSoinViewModel;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinViewModel;
import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleViewModel;
import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingViewModel;
import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeTypeDocumentBottomSheetDialogViewModel;
import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel;
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel;
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienLocalisationViewModel;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNomViewModel;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroNotFoundViewModel;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroProViewModel;
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrChoixSeanceViewModel;
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrDateSeanceViewModel;
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrMontantSeanceViewModel;
import com.fendedex.espaceclient.app.documentscan.ScanViewModel;
import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingViewModel;
import com.fendedex.espaceclient.app.home.compte.HomeCompteViewModel;
import com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureViewModel;
import com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel;
import com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality.HomeCompteLegalNoticeConfidentialityViewModel;
import com.fendedex.espaceclient.app.home.compte.rib.CompteRibViewModel;
import com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel;
import com.fendedex.espaceclient.app.home.home.HomeViewModel;
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel;
import com.fendedex.espaceclient.app.home.suivi.demand.detail.SelteVoViewModel;
import com.fendedex.espaceclient.app.home.suivi.demand.respond.RespondViewModel;
import com.fendedex.espaceclient.app.home.suivi.devis.DevisViewModel;
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementDetailsViewModel;
import com.fendedex.espaceclient.app.home.tools.SynthesisViewModel;
import com.fendedex.espaceclient.app.login.LoginViewModel;
import com.fendedex.espaceclient.app.login.univers.LoginChooseUniverseViewModel;
import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel;
import com.fendedex.espaceclient.app.pdd.confirmation.radiation.RadiationViewModel;
import com.fendedex.espaceclient.app.pdd.confirmation.validation.ValidationViewModel;
import com.fendedex.espaceclient.app.pdd.justificatif.JustificatfsViewModel;
import com.fendedex.espaceclient.app.pdd.landing.LandingViewModel;
import com.fendedex.espaceclient.app.pdd.situation.SituationViewModel;
import com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel;
import com.fendedex.espaceclient.app.psv.PSVViewModel;
import com.fendedex.espaceclient.app.psv.appointment.address.AddressViewModel;
import com.fendedex.espaceclient.app.psv.appointment.addresssearch.AddressSearchViewModel;
import com.fendedex.espaceclient.app.psv.appointment.detail.ProfessionalDetailViewModel;
import com.fendedex.espaceclient.app.psv.appointment.professional.ProfessionalViewModel;
import com.fendedex.espaceclient.app.psv.kalixia.KalixiaViewModel;
import com.fendedex.espaceclient.app.zalreren.beneficiary.BeneficiairesViewModel;
import com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel;
import com.fendedex.espaceclient.app.zalreren.error.ErrorViewModel;
import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel;
import com.fendedex.espaceclient.app.zalreren.sheets.BottomSheetViewModel;
import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel;
import com.fendedex.espaceclient.app.zalreren.souscategoriesoins.SousCategorieSoinsViewModel;
import com.fendedex.espaceclient.app.splash.SplashScreenViewModel;
import com.fendedex.espaceclient.app.visio.VisioViewModel;
import com.fendedex.espaceclient.base.BaseFragmentViewModel;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;

import repository.ContractsRepositoryImpl;
import app.login.AuthenticatedUseCase;
import app.login.LaunchLoginUseCase;
import app.login.RefreshTokenUseCase;
import app.analytics.wrapper.ImageCompressor;
import startup.StartupCheck;
import app.network.synthesis.SynthesisMapperImpl;
import app.repository.SessionRepository;

/**
 * Supplies every view model this file lists. Each one gets its own ViewModelProvider field, and
 * the provider's index chooses which constructor runs. The field name, the index and the switch
 * case must all agree. A provider given another class's index builds the wrong view model without
 * any error.
 */
public final class ViewModelFactory extends ViewModelFactoryBase {

    public final AppComponent component;
    /**
     * The same handle goes to every view model built here that takes one. That covers BottomSheet,
     * Justificatfs, Respond, Scan, Simuler and Validation, so those six read and write one shared
     * state.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Indices run densely from 0 to 66, giving 67 providers in all. A new view model takes index
     * 67, a matching case in the switch and an entry in the map.
     */
    public ViewModelProvider addressSearchProvider;
    public ViewModelProvider addressProvider;
    public ViewModelProvider baseFragmentProvider;
    public ViewModelProvider beneficiaireProvider;
    public ViewModelProvider beneficiairesProvider;
    public ViewModelProvider biometricSecurityProvider;
    public ViewModelProvider bottomSheetProvider;
    public ViewModelProvider bounceProvider;
    public ViewModelProvider dalnoRioProvider;
    public ViewModelProvider categorieSoinsProvider;
    public ViewModelProvider cguProvider;
    public ViewModelProvider choixSituationProvider;
    public ViewModelProvider compteCouvertureProvider;
    public ViewModelProvider compteRibProvider;
    public ViewModelProvider selteVoProvider;
    public ViewModelProvider demandeArborescenceInfoProvider;
    public ViewModelProvider demandeArborescenceQuestionSoinProvider;
    public ViewModelProvider demandeArborescenceSousTypeSoinProvider;
    public ViewModelProvider demandeArborescenceTypeSoinProvider;
    public ViewModelProvider demandeBeneficiaireProvider;
    public ViewModelProvider demandeRedirectDevisOptiqueProvider;
    public ViewModelProvider demandeRedirectNotApplicableProvider;
    public ViewModelProvider demandeRemboursementAutreMutuelleProvider;
    public ViewModelProvider demandeScanAssemblingProvider;
    public ViewModelProvider demandeScanProcessingProvider;
    public ViewModelProvider demandeScanReviewProvider;
    public ViewModelProvider demandeSnrChoixSeanceProvider;
    public ViewModelProvider demandeSnrDateSeanceProvider;
    public ViewModelProvider demandeSnrMontantSeanceProvider;
    public ViewModelProvider demandeSnrPraticienLocalisationProvider;
    public ViewModelProvider demandeSnrPraticienNomProvider;
    public ViewModelProvider demandeSnrPraticienNumeroNotFoundProvider;
    public ViewModelProvider demandeSnrPraticienNumeroProProvider;
    public ViewModelProvider demandeSyntheseProvider;
    public ViewModelProvider demandeTypeDevisProvider;
    public ViewModelProvider demandeTypeDocumentBottomSheetDialogProvider;
    public ViewModelProvider demandeUniverseSiteProvider;
    public ViewModelProvider devisProvider;
    public ViewModelProvider errorProvider;
    public ViewModelProvider homeCompteLegalNoticeConfidentialityProvider;
    public ViewModelProvider homeCompteProvider;
    public ViewModelProvider homeSuiviProvider;
    public ViewModelProvider homeProvider;
    public ViewModelProvider informationsProvider;
    public ViewModelProvider justificatfsProvider;
    public ViewModelProvider kalixiaProvider;
    public ViewModelProvider landingProvider;
    public ViewModelProvider loginChooseUniverseProvider;
    public ViewModelProvider loginProvider;
    public ViewModelProvider pSVProvider;
    public ViewModelProvider postesSoinsProvider;
    public ViewModelProvider professionalDetailProvider;
    public ViewModelProvider professionalProvider;
    public ViewModelProvider professionalListProvider;
    public ViewModelProvider radiationProvider;
    public ViewModelProvider remboursementDetailsProvider;
    public ViewModelProvider respondProvider;
    public ViewModelProvider scanProcessingProvider;
    public ViewModelProvider scanProvider;
    public ViewModelProvider scannerCaptureProvider;
    public ViewModelProvider simulerProvider;
    public ViewModelProvider situationProvider;
    public ViewModelProvider sousCategorieSoinsProvider;
    public ViewModelProvider splashScreenProvider;
    public ViewModelProvider synthesisProvider;
    public ViewModelProvider validationProvider;
    public ViewModelProvider visioProvider;

    /**
     * Only the providers are created here; no view model is built yet. Nothing is pulled from the
     * component until a provider's get() runs, so this constructor stays cheap however many view
     * models are listed.
     */
    public ViewModelFactory(AppComponent component, ActivityRetainedComponentImpl factory, SavedStateHandle savedStateHandle) {
        this.component = component;
        this.savedStateHandle = savedStateHandle;

        // Each index must equal the case number in ViewModelProvider.get() that builds the view
        // model named by the field. For example, index 0 maps to case 0, which builds
        // AddressSearchViewModel.
        addressSearchProvider = new ViewModelProvider(component, this, 0);
        addressProvider = new ViewModelProvider(component, this, 1);
        baseFragmentProvider = new ViewModelProvider(component, this, 2);
        beneficiaireProvider = new ViewModelProvider(component, this, 3);
        beneficiairesProvider = new ViewModelProvider(component, this, 4);
        biometricSecurityProvider = new ViewModelProvider(component, this, 5);
        bottomSheetProvider = new ViewModelProvider(component, this, 6);
        bounceProvider = new ViewModelProvider(component, this, 7);
        dalnoRioProvider = new ViewModelProvider(component, this, 8);
        categorieSoinsProvider = new ViewModelProvider(component, this, 9);
        cguProvider = new ViewModelProvider(component, this, 10);
        choixSituationProvider = new ViewModelProvider(component, this, 11);
        compteCouvertureProvider = new ViewModelProvider(component, this, 12);
        compteRibProvider = new ViewModelProvider(component, this, 13);
        selteVoProvider = new ViewModelProvider(component, this, 14);
        demandeArborescenceInfoProvider = new ViewModelProvider(component, this, 15);
        demandeArborescenceQuestionSoinProvider = new ViewModelProvider(component, this, 16);
        demandeArborescenceSousTypeSoinProvider = new ViewModelProvider(component, this, 17);
        demandeArborescenceTypeSoinProvider = new ViewModelProvider(component, this, 18);
        demandeBeneficiaireProvider = new ViewModelProvider(component, this, 19);
        demandeRedirectDevisOptiqueProvider = new ViewModelProvider(component, this, 20);
        demandeRedirectNotApplicableProvider = new ViewModelProvider(component, this, 21);
        demandeRemboursementAutreMutuelleProvider = new ViewModelProvider(component, this, 22);
        demandeScanAssemblingProvider = new ViewModelProvider(component, this, 23);
        demandeScanProcessingProvider = new ViewModelProvider(component, this, 24);
        demandeScanReviewProvider = new ViewModelProvider(component, this, 25);
        demandeSnrChoixSeanceProvider = new ViewModelProvider(component, this, 26);
        demandeSnrDateSeanceProvider = new ViewModelProvider(component, this, 27);
        demandeSnrMontantSeanceProvider = new ViewModelProvider(component, this, 28);
        demandeSnrPraticienLocalisationProvider = new ViewModelProvider(component, this, 29);
        demandeSnrPraticienNomProvider = new ViewModelProvider(component, this, 30);
        demandeSnrPraticienNumeroNotFoundProvider = new ViewModelProvider(component, this, 31);
        demandeSnrPraticienNumeroProProvider = new ViewModelProvider(component, this, 32);
        demandeSyntheseProvider = new ViewModelProvider(component, this, 33);
        demandeTypeDevisProvider = new ViewModelProvider(component, this, 34);
        demandeTypeDocumentBottomSheetDialogProvider = new ViewModelProvider(component, this, 35);
        demandeUniverseSiteProvider = new ViewModelProvider(component, this, 36);
        devisProvider = new ViewModelProvider(component, this, 37);
        errorProvider = new ViewModelProvider(component, this, 38);
        homeCompteLegalNoticeConfidentialityProvider = new ViewModelProvider(component, this, 39);
        homeCompteProvider = new ViewModelProvider(component, this, 40);
        homeSuiviProvider = new ViewModelProvider(component, this, 41);
        homeProvider = new ViewModelProvider(component, this, 42);
        informationsProvider = new ViewModelProvider(component, this, 43);
        justificatfsProvider = new ViewModelProvider(component, this, 44);
        kalixiaProvider = new ViewModelProvider(component, this, 45);
        landingProvider = new ViewModelProvider(component, this, 46);
        loginChooseUniverseProvider = new ViewModelProvider(component, this, 47);
        loginProvider = new ViewModelProvider(component, this, 48);
        pSVProvider = new ViewModelProvider(component, this, 49);
        postesSoinsProvider = new ViewModelProvider(component, this, 50);
        professionalDetailProvider = new ViewModelProvider(component, this, 51);
        professionalProvider = new ViewModelProvider(component, this, 52);
        // This index (53) builds the ProfessionalViewModel from the result.list package, not the
        // one from the professional package at index 52. The two classes share a simple name, so
        // this field name is the only thing telling them apart.
        professionalListProvider = new ViewModelProvider(component, this, 53);
        radiationProvider = new ViewModelProvider(component, this, 54);
        remboursementDetailsProvider = new ViewModelProvider(component, this, 55);
        respondProvider = new ViewModelProvider(component, this, 56);
        scanProcessingProvider = new ViewModelProvider(component, this, 57);
        scanProvider = new ViewModelProvider(component, this, 58);
        scannerCaptureProvider = new ViewModelProvider(component, this, 59);
        simulerProvider = new ViewModelProvider(component, this, 60);
        situationProvider = new ViewModelProvider(component, this, 61);
        sousCategorieSoinsProvider = new ViewModelProvider(component, this, 62);
        splashScreenProvider = new ViewModelProvider(component, this, 63);
        synthesisProvider = new ViewModelProvider(component, this, 64);
        validationProvider = new ViewModelProvider(component, this, 65);
        // Index 66 is the last case in the switch. A provider with a higher index would throw
        // AssertionError on its first get(), not here.
        visioProvider = new ViewModelProvider(component, this, 66);
    }

    // Keys are the fully qualified class names of the view models.
    @Override
    public final Map<String, Provider<ViewModel>> providers() {
        // Every provider field is registered exactly once. Each string must stay the exact class
        // name of the view model its provider builds. If a view model's class is renamed or moved
        // to another package and this string is not updated, the lookup by the new name finds no
        // entry.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(67);
        builder.put("com.fendedex.espaceclient.app.psv.appointment.addresssearch.AddressSearchViewModel", addressSearchProvider);
        builder.put("com.fendedex.espaceclient.app.psv.appointment.address.AddressViewModel", addressProvider);
        builder.put("com.fendedex.espaceclient.base.BaseFragmentViewModel", baseFragmentProvider);
        builder.put("com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel", beneficiaireProvider);
        builder.put("com.fendedex.espaceclient.app.zalreren.beneficiary.BeneficiairesViewModel", beneficiairesProvider);
        builder.put("com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel", biometricSecurityProvider);
        builder.put("com.fendedex.espaceclient.app.zalreren.sheets.BottomSheetViewModel", bottomSheetProvider);
        builder.put("com.fendedex.espaceclient.app.bounce.BounceViewModel", bounceProvider);
        builder.put("com.fendedex.espaceclient.app.dalnoRio.DalnoRioViewModel", dalnoRioProvider);
        builder.put("com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel", categorieSoinsProvider);
        builder.put("com.fendedex.espaceclient.app.cgu.CguViewModel", cguProvider);
        builder.put("com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel", choixSituationProvider);
        builder.put("com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureViewModel", compteCouvertureProvider);
        builder.put("com.fendedex.espaceclient.app.home.compte.rib.CompteRibViewModel", compteRibProvider);
        builder.put("com.fendedex.espaceclient.app.home.suivi.demand.detail.SelteVoViewModel", selteVoProvider);
        builder.put("com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoViewModel", demandeArborescenceInfoProvider);
        builder.put("com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceQuestionSoinViewModel", demandeArborescenceQuestionSoinProvider);
        builder.put("com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceSousTypeSoinViewModel", demandeArborescenceSousTypeSoinProvider);
        builder.put("com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinViewModel", demandeArborescenceTypeSoinProvider);
        builder.put("com.fendedex.espaceclient.app.demande.beneficiaire.DemandeBeneficiaireViewModel", demandeBeneficiaireProvider);
        builder.put("com.fendedex.espaceclient.app.demande.redirect.devisoptique.DemandeRedirectDevisOptiqueViewModel", demandeRedirectDevisOptiqueProvider);
        builder.put("com.fendedex.espaceclient.app.demande.redirect.notapplicable.DemandeRedirectNotApplicableViewModel", demandeRedirectNotApplicableProvider);
        builder.put("com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleViewModel", demandeRemboursementAutreMutuelleProvider);
        builder.put("com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingViewModel", demandeScanAssemblingProvider);
        builder.put("com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel", demandeScanProcessingProvider);
        builder.put("com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel", demandeScanReviewProvider);
        builder.put("com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrChoixSeanceViewModel", demandeSnrChoixSeanceProvider);
        builder.put("com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrDateSeanceViewModel", demandeSnrDateSeanceProvider);
        builder.put("com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrMontantSeanceViewModel", demandeSnrMontantSeanceProvider);
        builder.put("com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienLocalisationViewModel", demandeSnrPraticienLocalisationProvider);
        builder.put("com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNomViewModel", demandeSnrPraticienNomProvider);
        builder.put("com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroNotFoundViewModel", demandeSnrPraticienNumeroNotFoundProvider);
        builder.put("com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroProViewModel", demandeSnrPraticienNumeroProProvider);
        builder.put("com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseViewModel", demandeSyntheseProvider);
        builder.put("com.fendedex.espaceclient.app.demande.devis.DemandeTypeDevisViewModel", demandeTypeDevisProvider);
        builder.put("com.fendedex.espaceclient.app.demande.scan.assembling.DemandeTypeDocumentBottomSheetDialogViewModel", demandeTypeDocumentBottomSheetDialogProvider);
        builder.put("com.fendedex.espaceclient.app.demande.DemandeUniverseSiteViewModel", demandeUniverseSiteProvider);
        builder.put("com.fendedex.espaceclient.app.home.suivi.devis.DevisViewModel", devisProvider);
        builder.put("com.fendedex.espaceclient.app.zalreren.error.ErrorViewModel", errorProvider);
        builder.put("com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality.HomeCompteLegalNoticeConfidentialityViewModel", homeCompteLegalNoticeConfidentialityProvider);
        builder.put("com.fendedex.espaceclient.app.home.compte.HomeCompteViewModel", homeCompteProvider);
        builder.put("com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel", homeSuiviProvider);
        builder.put("com.fendedex.espaceclient.app.home.home.HomeViewModel", homeProvider);
        builder.put("com.fendedex.espaceclient.app.home.compte.informations.InformationsViewModel", informationsProvider);
        builder.put("com.fendedex.espaceclient.app.pdd.justificatif.JustificatfsViewModel", justificatfsProvider);
        builder.put("com.fendedex.espaceclient.app.psv.kalixia.KalixiaViewModel", kalixiaProvider);
        builder.put("com.fendedex.espaceclient.app.pdd.landing.LandingViewModel", landingProvider);
        builder.put("com.fendedex.espaceclient.app.login.univers.LoginChooseUniverseViewModel", loginChooseUniverseProvider);
        builder.put("com.fendedex.espaceclient.app.login.LoginViewModel", loginProvider);
        builder.put("com.fendedex.espaceclient.app.psv.PSVViewModel", pSVProvider);
        builder.put("com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel", postesSoinsProvider);
        builder.put("com.fendedex.espaceclient.app.psv.appointment.detail.ProfessionalDetailViewModel", professionalDetailProvider);
        // This entry and the next differ only by package. Both must keep their full package path,
        // or one ProfessionalViewModel entry would replace the other.
        builder.put("com.fendedex.espaceclient.app.psv.appointment.professional.ProfessionalViewModel", professionalProvider);
        builder.put("com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel", professionalListProvider);
        builder.put("com.fendedex.espaceclient.app.pdd.confirmation.radiation.RadiationViewModel", radiationProvider);
        builder.put("com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementDetailsViewModel", remboursementDetailsProvider);
        builder.put("com.fendedex.espaceclient.app.home.suivi.demand.respond.RespondViewModel", respondProvider);
        builder.put("com.fendedex.espaceclient.app.documentscan.process.ScanProcessingViewModel", scanProcessingProvider);
        builder.put("com.fendedex.espaceclient.app.documentscan.ScanViewModel", scanProvider);
        builder.put("com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel", scannerCaptureProvider);
        builder.put("com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel", simulerProvider);
        builder.put("com.fendedex.espaceclient.app.pdd.situation.SituationViewModel", situationProvider);
        builder.put("com.fendedex.espaceclient.app.zalreren.souscategoriesoins.SousCategorieSoinsViewModel", sousCategorieSoinsProvider);
        builder.put("com.fendedex.espaceclient.app.splash.SplashScreenViewModel", splashScreenProvider);
        builder.put("com.fendedex.espaceclient.app.home.tools.SynthesisViewModel", synthesisProvider);
        builder.put("com.fendedex.espaceclient.app.pdd.confirmation.validation.ValidationViewModel", validationProvider);
        builder.put("com.fendedex.espaceclient.app.visio.VisioViewModel", visioProvider);
        // Callers get a read-only view and cannot add or replace entries. Sixty-seven entries are
        // always registered above, so in practice the unmodifiable branch is the one taken.
        return builder.build();
    }

    /**
     * Lazy source of one view model class, chosen by index. T is unchecked. The cast inside get()
     * is erased at runtime, so asking for the wrong T fails only later, with a ClassCastException
     * where the caller uses the result.
     */
    public static final class ViewModelProvider<T> implements Provider<T> {

        public final AppComponent component;
        public final ViewModelFactory factory;
        public final int index;

        /**
         * The index is fixed for the provider's lifetime. The factory reference is kept so cases
         * can reach the shared SavedStateHandle and the component's application context.
         */
        public ViewModelProvider(AppComponent component, ViewModelFactory factory, int index) {
            this.component = component;
            this.factory = factory;
            this.index = index;
        }

        // Builds the view model registered under this provider's index.
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // Every call builds a new view model and pulls its dependencies from the component at
            // that moment. Nothing is cached here, so two calls on one provider return two
            // separate instances.
            switch (index) {
                case 0:
                    return (T) new AddressSearchViewModel(component.ioScheduler.get(), component.demandRepository.get(), component.documentRepository.get());
                case 1:
                    return (T) new AddressViewModel(component.demandRepository.get(), component.documentRepository.get(), component.profileRepository.get());
                case 2:
                    return (T) new BaseFragmentViewModel(component.labelFormatter.get(), component.deviceRepository.get());
                case 3:
                    return (T) new BeneficiaireViewModel(component.contractRepository.get(), component.sessionRepository.get());
                case 4:
                    return (T) new BeneficiairesViewModel(component.dossierRepository.get(), component.sessionRepository.get());
                case 5:
                    return (T) new BiometricSecurityViewModel(component.userDataStore.get(), component.tokenStorage.get(), component.preferenceStore.get(), kotlinx.coroutines.Dispatchers.getMain(), component.credentialRepository.get(), component.sessionRepository.get(), component.endpointLabels.get());
                case 6:
                    // Takes the factory's handle instead of one from the component. Every view
                    // model given factory.savedStateHandle shares that one object.
                    return (T) new BottomSheetViewModel(component.documentUploadRepository.get(), factory.savedStateHandle);
                case 7:
                    return (T) new BounceViewModel(component.profileRepository.get());
                case 8:
                    return (T) new DalnoRioViewModel(component.appointmentCache.get(), component.claimRepository.get(), component.appointmentRepository.get(), component.sessionRepository.get());
                case 9:
                    return (T) new CategorieSoinsViewModel(component.remoteDataSource.get(), component.documentUploadRepository.get(), component.sessionRepository.get());
                case 10:
                    return (T) new CguViewModel(component.ioScheduler.get(), component.complaintRepository.get(), component.secretPreferences.get());
                case 11:
                    return (T) new ChoixSituationViewModel(component.contractRepository.get(), component.sessionRepository.get());
                case 12:
                    // Builds a new ContractsRepositoryImpl for each view model instead of taking the
                    // component's contractRepository. State held in it is not seen by other view
                    // models.
                    return (T) new CompteCouvertureViewModel(kotlinx.coroutines.Dispatchers.getMain(), component.appointmentCache.get(), new ContractsRepositoryImpl(component.mainApiRepository.get()), component.sessionRepository.get(), component.credentialRepository.get(), component.endpointLabels.get());
                case 13:
                    return (T) new CompteRibViewModel(component.ioScheduler.get(), component.contactRepository.get(), component.claimRepository.get(), component.sessionRepository.get(), component.contractRepository.get());
                case 14:
                    return (T) new SelteVoViewModel(component.sessionRepository.get(), component.paymentRepository.get(), component.notificationRepository.get());
                case 15:
                    return (T) new DemandeArborescenceInfoViewModel(component.ioScheduler.get(), (SessionRepository) component.gamificationRepository.get(), component.mandateRepository.get());
                case 16:
                    return (T) new DemandeArborescenceQuestionSoinViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.ratingCache.get());
                case 17:
                    return (T) new DemandeArborescenceSousTypeSoinViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.ratingCache.get());
                case 18:
                    return (T) new DemandeArborescenceTypeSoinViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.ratingCache.get(), component.sessionRepository.get(), component.ratingDataSource.get(), component.ratingLocalSource.get(), component.gamificationRepository.get());
                case 19:
                    return (T) new DemandeBeneficiaireViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.contractRepository.get(), component.crashReporter.get(), component.sessionRepository.get());
                case 20:
                    return (T) new DemandeRedirectDevisOptiqueViewModel(component.ioScheduler.get(), component.credentialRepository.get(), component.sessionRepository.get(), component.endpointLabels.get());
                case 21:
                    return (T) new DemandeRedirectNotApplicableViewModel(component.ioScheduler.get(), component.credentialRepository.get(), component.sessionRepository.get(), component.endpointLabels.get());
                case 22:
                    return (T) new DemandeRemboursementAutreMutuelleViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.crashReporter.get());
                case 23:
                    return (T) new DemandeScanAssemblingViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.sessionRefreshRepository.get());
                case 24: {
                    // Reads the application context for the ImageCompressor below. A new
                    // compressor is made for every DemandeScanProcessingViewModel and is never
                    // shared with ScanProcessingViewModel.
                    Context context = factory.component.getContextModule().getContext();
                    Preconditions.checkNotNullFromProvides(context);
                    // The file loader comes from the component, while the compressor is created on
                    // this call. Only the component-supplied dependencies can be shared between
                    // view models.
                    return (T) new DemandeScanProcessingViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.fileLoader.get(), new ImageCompressor(context));
                }
                case 25:
                    return (T) new DemandeScanReviewViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.sessionRefreshRepository.get(), component.crashReporter.get());
                case 26:
                    return (T) new DemandeSnrChoixSeanceViewModel(component.ioScheduler.get(), component.gamificationRepository.get());
                case 27:
                    return (T) new DemandeSnrDateSeanceViewModel(component.ioScheduler.get(), component.gamificationRepository.get());
                case 28:
                    return (T) new DemandeSnrMontantSeanceViewModel(component.ioScheduler.get(), component.gamificationRepository.get());
                case 29:
                    return (T) new DemandeSnrPraticienLocalisationViewModel(component.ioScheduler.get(), component.gamificationRepository.get());
                case 30:
                    return (T) new DemandeSnrPraticienNomViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.bankDetailsRepository.get());
                case 31:
                    return (T) new DemandeSnrPraticienNumeroNotFoundViewModel(component.ioScheduler.get(), (SessionRepository) component.gamificationRepository.get(), component.crashReporter.get());
                case 32:
                    return (T) new DemandeSnrPraticienNumeroProViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.crashReporter.get());
                case 33:
                    return (T) new DemandeSyntheseViewModel(kotlinx.coroutines.Dispatchers.getMain(), component.gamificationRepository.get(), component.synthesisLabelHolder.get(), component.quoteRepository.get(), component.notificationRepository.get(), component.quoteCache.get(), component.sessionRepository.get(), component.deviceRepository.get(), component.deviceInfoProvider.get(), component.paymentRepository.get());
                case 34:
                    return (T) new DemandeTypeDevisViewModel(kotlinx.coroutines.Dispatchers.getMain(), component.gamificationRepository.get(), component.ratingLocalSource.get(), component.crashReporter.get());
                case 35:
                    return (T) new DemandeTypeDocumentBottomSheetDialogViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.profileRepository.get(), component.mandateRepository.get(), component.claimRepository.get(), component.sessionRepository.get(), component.deviceRepository.get());
                case 36:
                    return (T) new DemandeUniverseSiteViewModel(component.ioScheduler.get(), component.sessionRepository.get());
                case 37:
                    return (T) new DevisViewModel(component.ioScheduler.get(), component.credentialRepository.get(), component.endpointLabels.get(), component.sessionRepository.get(), component.bankAccountRepository.get());
                case 38:
                    return (T) new ErrorViewModel();
                case 39:
                    return (T) new HomeCompteLegalNoticeConfidentialityViewModel(kotlinx.coroutines.Dispatchers.getMain(), component.sessionRepository.get());
                case 40:
                    return (T) new HomeCompteViewModel(component.ioScheduler.get(), component.contactRepository.get(), component.sessionRepository.get(), component.contractRepository.get(), component.otpRepository.get(), component.claimRepository.get());
                case 41:
                    return (T) new HomeSuiviViewModel(component.ioScheduler.get(), component.credentialRepository.get(), component.endpointLabels.get(), component.paymentRepository.get(), component.sessionRepository.get(), component.profileRepository.get());
                case 42:
                    return (T) new HomeViewModel(component.profileRepository.get(), component.tokenRefreshRepository.get(), component.sessionRepository.get(), component.tokenProvider.get(), component.tokenStorage.get(), component.claimRepository.get(), component.firebaseRemoteConfigWrapper.get(), component.preferenceStore.get(), component.secretPreferences.get());
                case 43:
                    return (T) new InformationsViewModel(component.ioScheduler.get(), component.contactRepository.get(), component.sessionRepository.get(), component.demandRepository.get(), component.tokenStorage.get());
                case 44:
                    return (T) new JustificatfsViewModel(component.sessionRefreshRepository.get(), factory.savedStateHandle);
                case 45:
                    return (T) new KalixiaViewModel(kotlinx.coroutines.Dispatchers.getMain(), component.credentialRepository.get(), component.sessionRepository.get(), component.endpointLabels.get());
                case 46:
                    return (T) new LandingViewModel(component.tokenProvider.get());
                case 47:
                    return (T) new LoginChooseUniverseViewModel(component.ioScheduler.get(), component.sessionRepository.get());
                case 48: {
                    // Each of the three login use cases gets its own context read, taken in the
                    // same order as the use cases they feed. All three reads come from the same
                    // application context.
                    Context launchContext = factory.component.getContextModule().getContext();
                    Preconditions.checkNotNullFromProvides(launchContext);
                    Context authenticatedContext = factory.component.getContextModule().getContext();
                    Preconditions.checkNotNullFromProvides(authenticatedContext);
                    Context refreshContext = factory.component.getContextModule().getContext();
                    Preconditions.checkNotNullFromProvides(refreshContext);
                    // The three use cases are built fresh for every LoginViewModel. They reuse the
                    // component's authenticationService, profileMapper and tokenStorage through
                    // factory.component. In this class that is the same object as component, so
                    // both paths give the same instances.
                    return (T) new LoginViewModel(kotlinx.coroutines.Dispatchers.getMain(), component.userDataStore.get(), component.sessionRepository.get(), component.profileRepository.get(), component.tokenRefreshRepository.get(), component.cookieRepository.get(), component.logoutRepository.get(), component.tokenStorage.get(), component.claimRepository.get(), component.analyticsWrapper.get(), component.profileMapper.get(), new LaunchLoginUseCase(launchContext, factory.component.applicationConfiguration.get()), new AuthenticatedUseCase(authenticatedContext, factory.component.tokenProvider.get(), factory.component.applicationConfiguration.get()), new RefreshTokenUseCase(refreshContext, factory.component.applicationConfiguration.get(), factory.component.tokenStorage.get()), component.firebaseRemoteConfigWrapper.get());
                }
                case 49:
                    return (T) new PSVViewModel(component.tokenProvider.get(), component.documentRepository.get());
                case 50:
                    return (T) new PostesSoinsViewModel(component.remoteDataSource.get(), component.sessionRepository.get(), component.documentUploadRepository.get(), component.claimRepository.get());
                case 51:
                    return (T) new ProfessionalDetailViewModel(component.bankDetailsRepository.get(), component.claimRepository.get(), component.sessionRepository.get());
                case 52:
                    return (T) new ProfessionalViewModel(component.bankDetailsRepository.get());
                case 53:
                    // Written with its full package because the simple name ProfessionalViewModel
                    // is already imported for the professional package. Without the full name,
                    // this case would build the wrong class.
                    return (T) new com.fendedex.espaceclient.app.psv.appointment.result.list.ProfessionalViewModel(component.bankDetailsRepository.get(), component.claimRepository.get(), component.sessionRepository.get(), component.tokenStorage.get());
                case 54:
                    return (T) new RadiationViewModel(component.contractRepository.get(), component.rightsRepository.get(), component.sessionRepository.get(), component.paymentRepository.get());
                case 55:
                    return (T) new RemboursementDetailsViewModel(component.ioScheduler.get(), component.credentialRepository.get(), component.sessionRepository.get(), component.endpointLabels.get(), component.contractListRepository.get());
                case 56:
                    return (T) new RespondViewModel(component.insuranceRepository.get(), component.sessionRepository.get(), factory.savedStateHandle, component.paymentRepository.get());
                case 57: {
                    // Same pattern as the scan processing case above: one new ImageCompressor per
                    // view model, built from the application context.
                    Context context = factory.component.getContextModule().getContext();
                    Preconditions.checkNotNullFromProvides(context);
                    return (T) new ScanProcessingViewModel(component.ioScheduler.get(), component.fileLoader.get(), new ImageCompressor(context));
                }
                case 58:
                    return (T) new ScanViewModel(component.ioScheduler.get(), component.fileLoader.get(), factory.savedStateHandle);
                case 59:
                    return (T) new ScannerCaptureViewModel(component.ioScheduler.get(), component.gamificationRepository.get(), component.fileLoader.get(), component.crashReporter.get(), component.resourceProvider.get());
                case 60:
                    // Gets the shared handle like the other handle-taking view models. Anything
                    // stored there is visible to them as well.
                    return (T) new SimulerViewModel(component.geolocationRepository.get(), component.sessionRepository.get(), component.documentUploadRepository.get(), component.remoteDataSource.get(), component.appointmentCache.get(), component.claimRepository.get(), factory.savedStateHandle);
                case 61:
                    return (T) new SituationViewModel(component.sessionRefreshRepository.get(), component.contractRepository.get(), component.sessionRepository.get());
                case 62:
                    return (T) new SousCategorieSoinsViewModel(component.remoteDataSource.get(), component.documentUploadRepository.get(), component.sessionRepository.get());
                case 63:
                    // StartupCheck is created here on every call and is not taken from the
                    // component.
                    return (T) new SplashScreenViewModel(component.ioScheduler.get(), component.preferenceStore.get(), component.labelFormatter.get(), new StartupCheck(), component.deviceRepository.get(), component.secretPreferences.get());
                case 64:
                    // The synthesis mapper is created per call, like the component's own.
                    return (T) new SynthesisViewModel(kotlinx.coroutines.Dispatchers.getMain(), component.credentialRepository.get(), component.endpointLabels.get(), component.sessionRepository.get(), component.formRepository.get(), component.profileRepository.get(), new SynthesisMapperImpl(), component.secretPreferences.get());
                case 65:
                    return (T) new ValidationViewModel(factory.savedStateHandle, component.rightsRepository.get(), component.sessionRepository.get(), component.contractRepository.get(), component.sessionRefreshRepository.get(), component.paymentRepository.get());
                case 66:
                    return (T) new VisioViewModel(component.ioScheduler.get(), component.profileRepository.get(), component.sessionRepository.get(), component.sessionStorage.get(), component.tokenStorage.get(), component.attachmentRepository.get());
                default:
                    // Only reached when a provider was built with an index outside 0 to 66.
                    // Failing here keeps a bad index from quietly returning null.
                    throw new AssertionError(index);
            }
        }
    }
}
