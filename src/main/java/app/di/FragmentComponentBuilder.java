/*
 * Routes each fragment's injection request to an abstract method for that fragment type. A
 * fragment base casts its component to one of the injector interfaces listed here and calls its
 * method; each final override below forwards the fragment, unchecked and unchanged, to the
 * matching abstract injectX method, which a concrete subclass implements. Overloads named inject
 * or injectFragment are chosen by the declared type of the argument. The six no-argument overrides
 * forward to memberless methods, and entryPoint hands the view model factory data on. Interface
 * methods not overridden here, such as BaseCompteFragment.Injector's injectHomeCompteFragment,
 * must be supplied by a concrete subclass.
 */
package app.di;

import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.AutreTypeSoinBottomSheetFragment;
import app.flow.BaseStepFragment;
import app.ui.listeners.BounceBottomSheet;
import com.fendedex.espaceclient.app.home.compte.couverture.CompteCouvertureFragment;
import com.fendedex.espaceclient.app.home.compte.rib.CompteRibFragment;
import com.fendedex.espaceclient.app.home.compte.CompteSettingsFragment;
import com.fendedex.espaceclient.app.dalnoRio.DalnoRioFragment;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoFragment;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceQuestionFragment;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceSousTypeSoinFragment;
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinFragment;
import com.fendedex.espaceclient.app.demande.beneficiaire.DemandeBeneficiaireFragment;
import com.fendedex.espaceclient.app.demande.finalisation.confirmation.DemandeConfirmationFragment;
import com.fendedex.espaceclient.app.demande.redirect.devisoptique.DemandeRedirectDevisOptiqueFragment;
import com.fendedex.espaceclient.app.demande.redirect.notapplicable.DemandeRedirectNotApplicableFragment;
import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleFragment;
import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingFragment;
import com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingFragment;
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewFragment;
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrChoixSeanceFragment;
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrDateSeanceFragment;
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrMontantSeanceFragment;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienLocalisationFragment;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNomFragment;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroNotFoundFragment;
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroProFragment;
import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseFragment;
import com.fendedex.espaceclient.app.demande.devis.DemandeTypeDevisFragment;
import com.fendedex.espaceclient.app.home.suivi.devis.DevisDetailFragment;
import com.fendedex.espaceclient.app.home.suivi.devis.DevisFragment;
import assembling.DocumentTypeBottomSheetFragment;
import com.fendedex.espaceclient.app.home.compte.informations.phone.EditEnterCodeFragment;
import com.fendedex.espaceclient.app.home.compte.rib.edit.EditRibPagerFragment;
import app.psv.filter.FilterDialogFragment;
import com.fendedex.espaceclient.app.documentscan.capture.GeniusCaptureFragment;
import com.fendedex.espaceclient.app.home.compte.legalnotice.rights.HomeCompteExerciseRightsFragment;
import com.fendedex.espaceclient.app.home.compte.HomeCompteFragment;
import com.fendedex.espaceclient.app.home.compte.legalnotice.cgu.HomeCompteLegalNoticeCguFragment;
import com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality.HomeCompteLegalNoticeConfidentialityFragment;
import com.fendedex.espaceclient.app.home.compte.legalnotice.HomeCompteLegalNoticeFragment;
import com.fendedex.espaceclient.app.home.home.HomeFragment;
import com.fendedex.espaceclient.app.home.home.HomeFragment2;
import com.fendedex.espaceclient.app.home.home.HomeFragment3;
import app.home.suivi.HomeSuiviFragment;
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviPagerFragment;
import com.fendedex.espaceclient.app.home.tools.HomeToolsFragment;
import ixvirel.IxviRelSheetFragment;
import com.fendedex.espaceclient.app.demande.snr.seance.NombreSeanceBottomSheetFragment;
import com.fendedex.espaceclient.app.pdd.PDDFragment;
import app.professional.ProfessionalDetailFragment;
import app.professional.map.ProfessionalMapFragment;
import app.login.handler.ReauthBottomSheet;
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementFragment;
import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingFragment;
import com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureFragment;
import com.fendedex.espaceclient.app.home.suivi.demand.SelteVoFragment;
import hilt.fragment.base.SnrStepFragment;
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment;
import com.fendedex.espaceclient.app.visio.VisioEnterCodeFragment;
import com.fendedex.espaceclient.app.visio.VisioEnterPhoneFragment;
import com.fendedex.espaceclient.app.visio.VisioFinishFragment;
import com.fendedex.espaceclient.app.zalreren.ZalrerenFragment;
import app.viewmodel.hilt.HiltViewModelFactories;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Fragment component of the generated graph: every injector a fragment's base casts its component to,
 * each bridged to the FragmentInjector method for that fragment, and the view model entry point.
 */
public abstract class FragmentComponentBuilder implements FragmentComponent, GeneratedComponent, HiltViewModelFactories.FragmentEntryPoint,
        app.address.listeners.EditAddressCallback,
        app.address.listeners.EditDetailsCallback,
        app.bottomsheet.hilt.BottomSheetInjector,
        app.capture.hilt.CaptureFragmentInjector,
        app.compte2.BaseCompteFragment.Injector,
        app.demande.arborescence.DemandeQuestionFragmentInjector,
        app.demande.arborescence.HiltBottomSheetInjector,
        app.demande.arborescence.SousTypeSoinFragmentInjector,
        app.demande.arborescence.TypeSoinFragmentInjector,
        app.demande.confirmation.DemandeConfirmationFragmentInjector,
        app.demande.navigation.DemandeSyntheseListener,
        app.demande.redirect.FragmentInjector,
        app.devis.hilt.DevisDetailInjector,
        app.devis.hilt.DevisFragmentInjector,
        app.flow.FragmentInjector,
        app.home.HomeToolsInjector,
        app.home.suivi.BaseSuiviFragment.Injector,
        app.home.ui.BottomSheetInjector,
        app.home.ui.FragmentInjector,
        app.home.ui.HomeFragmentInjector,
        app.home.ui.HomeListEntryPoint,
        app.home.ui.HomeListInjector,
        app.home.ui.ListFragmentInjector,
        app.login.handler.BaseBottomSheet.Injector,
        app.mail.edit.BottomSheetInjector,
        app.mail.edit.EditMailInjector,
        app.professional.FragmentInjectorCallback,
        app.professional.map.HiltFragmentComponent,
        app.psv.filter.SheetInjector,
        app.reimbursement.BaseFragment.Injector,
        app.rights.ExerciseRightsInjector,
        app.scan.ScanProcessingInjector,
        app.ui.compte.EditEnterCodeInjector,
        app.ui.compte.EditPhoneInjector,
        app.ui.demande.FragmentInjector,
        app.ui.hilt.ComponentInjector,
        app.ui.hilt.FragmentInjector,
        app.ui.input.SnrChoixSeanceComponentEntryPoint,
        app.ui.input.SnrDateSeanceComponentEntryPoint,
        app.ui.input.SnrMontantSeanceComponentEntryPoint,
        app.ui.listeners.AddressUiState.Injector,
        assembling.DemandeScanAssemblingInjector,
        assembling.DocumentTypeBottomSheetInjector,
        beneficiaire.BeneficiaireComponent,
        com.fendedex.espaceclient.app.home.suivi.demand.SelteVoFragmentInjector,
        com.fendedex.espaceclient.app.pdd.PddFragmentInjector,
        com.fendedex.espaceclient.app.zalreren.ZalrerenFragmentInjector,
        components.ScanReviewComponent,
        compteinjection.CompteSettingsComponentEntryPoint,
        couverture.BaseCouvertureFragment.Injector,
        yf.CompteBaseFragment.Injector,
        com.fendedex.espaceclient.app.home.compte.legalnotice.confidentiality.HomeCompteLegalNoticeConfidentialityFragment.Injector,
        devis.DemandeTypeDevisComponent,
        hilt.fragment.base.FragmentInjector,
        home.compte.legalnotice.LegalNoticeFragmentInjector,
        injectors.LocalisationComponent,
        injectors.NomComponent,
        injectors.NumeroNotFoundComponent,
        injectors.NumeroProComponent,
        ixvirel.DemandeSheetInjector,
        jalvovex.BottomSheetInjector,
        jalvovex.CompteRibInjector,
        jalvovex.RibFragmentInjector,
        legalnotice.LegalNoticeCguInjector,
        nav.CallListener.Injector,
        scancapture.ScannerCaptureEntryPoint,
        scancapture.ScannerCaptureInjector,
        snr.NombreSeanceBottomSheetInjector,
        suivi.BaseSuiviPagerFragment.Injector,
        synthesis.BaseSynthesisFragment.Injector,
        visioflow.VisioFlowFragment.Injector,
        app.demande.arborescence.DemandeInfoFragmentInjector,
        app.reimbursement.otherinsurer.RemboursementAutreMutuelleInjector,
        lf.DemandeScanProcessingInjector {

    public abstract HiltViewModelFactories.EntryPointData a();

    // The inject(HomeToolsFragment) override forwards here.
    public abstract void injectHomeToolsFragment(HomeToolsFragment injectedFragment);

    // The inject(DemandeSnrPraticienNumeroNotFoundFragment) override forwards here.
    public abstract void injectDemandeSnrPraticienNumeroNotFoundFragment(DemandeSnrPraticienNumeroNotFoundFragment injectedFragment);

    // The override named injectInfoFragment forwards here.
    public abstract void injectDemandeArborescenceInfoFragment(DemandeArborescenceInfoFragment injectedFragment);

    // The injectFragment overload that takes a DemandeScanAssemblingFragment forwards here.
    public abstract void injectDemandeScanAssemblingFragment(DemandeScanAssemblingFragment injectedFragment);

    // The inject(ProfessionalMapFragment) override forwards here.
    public abstract void injectProfessionalMapFragment(ProfessionalMapFragment injectedFragment);

    // The override named bindSynthese forwards here, even though its name does not start with
    // inject.
    public abstract void injectDemandeSyntheseFragment(DemandeSyntheseFragment injectedFragment);

    // The inject(DemandeConfirmationFragment) override forwards here.
    public abstract void injectDemandeConfirmationFragment(DemandeConfirmationFragment injectedFragment);

    // The inject(DemandeScanReviewFragment) override forwards here.
    public abstract void injectDemandeScanReviewFragment(DemandeScanReviewFragment injectedFragment);

    // Target of inject(ScanProcessingFragment), which is a different type from
    // DemandeScanProcessingFragment.
    public abstract void injectScanProcessingFragment(ScanProcessingFragment injectedFragment);

    // The override named injectPddFragment forwards here.
    public abstract void injectPDDFragment(PDDFragment injectedFragment);

    // The inject(BaseStepFragment) override forwards here.
    public abstract void injectBaseStepFragment(BaseStepFragment injectedFragment);

    public abstract void injectDalnoRioFragment(DalnoRioFragment injectedFragment);

    public abstract void injectHomeCompteLegalNoticeConfidentialityFragment(HomeCompteLegalNoticeConfidentialityFragment injectedFragment);

    // The override named injectBeneficiaireFragment forwards here.
    public abstract void injectDemandeBeneficiaireFragment(DemandeBeneficiaireFragment injectedFragment);

    // The inject(DemandeSnrPraticienNumeroProFragment) override forwards here.
    public abstract void injectDemandeSnrPraticienNumeroProFragment(DemandeSnrPraticienNumeroProFragment injectedFragment);

    // The inject(DemandeRedirectDevisOptiqueFragment) override forwards here.
    public abstract void injectDemandeRedirectDevisOptiqueFragment(DemandeRedirectDevisOptiqueFragment injectedFragment);

    // The injectFragment(CompteRibFragment) overload forwards here.
    public abstract void injectCompteRibFragment(CompteRibFragment injectedFragment);

    // The injectFragment overload that takes HomeFragment2 forwards here.
    public abstract void injectHomeFragment2(HomeFragment2 injectedFragment);

    // The override named injectTypeSoinFragment forwards here.
    public abstract void injectDemandeArborescenceTypeSoinFragment(DemandeArborescenceTypeSoinFragment injectedFragment);

    // The injectFragment(DemandeSnrChoixSeanceFragment) overload forwards here.
    public abstract void injectDemandeSnrChoixSeanceFragment(DemandeSnrChoixSeanceFragment injectedFragment);

    // The injectFragment(DemandeSnrMontantSeanceFragment) overload forwards here.
    public abstract void injectDemandeSnrMontantSeanceFragment(DemandeSnrMontantSeanceFragment injectedFragment);

    // The override named injectHomeList forwards here.
    public abstract void injectHomeFragment3(HomeFragment3 injectedFragment);

    // The inject(DemandeSnrPraticienNomFragment) override forwards here.
    public abstract void injectDemandeSnrPraticienNomFragment(DemandeSnrPraticienNomFragment injectedFragment);

    // The override named injectTypeDevisFragment forwards here.
    public abstract void injectDemandeTypeDevisFragment(DemandeTypeDevisFragment injectedFragment);

    // The inject(ZalrerenFragment) override forwards here.
    public abstract void injectZalrerenFragment(ZalrerenFragment injectedFragment);

    // The inject(FilterDialogFragment) override forwards here.
    public abstract void injectFilterDialogFragment(FilterDialogFragment injectedFragment);

    // The injectFragment(DemandeRemboursementAutreMutuelleFragment) overload forwards here.
    public abstract void injectDemandeRemboursementAutreMutuelleFragment(DemandeRemboursementAutreMutuelleFragment injectedFragment);

    // The injectFragment(IxviRelSheetFragment) overload forwards here.
    public abstract void injectIxviRelSheetFragment(IxviRelSheetFragment injectedFragment);

    // The injectFragment(HomeCompteExerciseRightsFragment) overload forwards here.
    public abstract void injectHomeCompteExerciseRightsFragment(HomeCompteExerciseRightsFragment injectedFragment);

    // Target of injectFragment(ScannerCaptureFragment), which is separate from the
    // GeniusCaptureFragment path.
    public abstract void injectScannerCaptureFragment(ScannerCaptureFragment injectedFragment);

    // The override named injectCaptureFragment forwards here.
    public abstract void injectGeniusCaptureFragment(GeniusCaptureFragment injectedFragment);

    // The injectFragment(DemandeSnrDateSeanceFragment) overload forwards here.
    public abstract void injectDemandeSnrDateSeanceFragment(DemandeSnrDateSeanceFragment injectedFragment);

    // The injectFragment(DemandeRedirectNotApplicableFragment) overload forwards here.
    public abstract void injectDemandeRedirectNotApplicableFragment(DemandeRedirectNotApplicableFragment injectedFragment);

    // The inject(SnrStepFragment) override forwards here.
    public abstract void injectSnrStepFragment(SnrStepFragment injectedFragment);

    // The inject(EditEnterCodeFragment) override forwards here.
    public abstract void injectEditEnterCodeFragment(EditEnterCodeFragment injectedFragment);

    // The override named injectBottomSheet forwards here.
    public abstract void injectAutreTypeSoinBottomSheetFragment(AutreTypeSoinBottomSheetFragment injectedFragment);

    // The override named onInject forwards here.
    public abstract void injectProfessionalDetailFragment(ProfessionalDetailFragment injectedFragment);

    // Target of injectFragment(DemandeScanProcessingFragment), which is separate from the
    // ScanProcessingFragment path.
    public abstract void injectDemandeScanProcessingFragment(DemandeScanProcessingFragment injectedFragment);

    // The override named injectSousTypeSoinFragment forwards here.
    public abstract void injectDemandeArborescenceSousTypeSoinFragment(DemandeArborescenceSousTypeSoinFragment injectedFragment);

    // The override named injectCguFragment forwards here.
    public abstract void injectHomeCompteLegalNoticeCguFragment(HomeCompteLegalNoticeCguFragment injectedFragment);

    // The injectFragment(HomeCompteLegalNoticeFragment) overload forwards here.
    public abstract void injectHomeCompteLegalNoticeFragment(HomeCompteLegalNoticeFragment injectedFragment);

    // The injectFragment(CompteSettingsFragment) overload forwards here.
    public abstract void injectCompteSettingsFragment(CompteSettingsFragment injectedFragment);

    // The inject(DemandeSnrPraticienLocalisationFragment) override forwards here.
    public abstract void injectDemandeSnrPraticienLocalisationFragment(DemandeSnrPraticienLocalisationFragment injectedFragment);

    // The override named injectQuestionFragment forwards here.
    public abstract void injectDemandeArborescenceQuestionFragment(DemandeArborescenceQuestionFragment injectedFragment);

    // Takes no fragment; notifySaved forwards here.
    public abstract void injectMemberlessFragmentOne();

    // notifyDetailsSaved forwards here.
    public abstract void injectMemberlessFragmentTwo();

    // The no-argument inject() forwards here; it is separate from the inject(X) overloads that
    // take a fragment.
    public abstract void injectMemberlessFragmentThree();

    // injectSheet forwards here.
    public abstract void injectMemberlessFragmentFour();

    // injectMailFragment forwards here.
    public abstract void injectMemberlessFragmentFive();

    // injectPhone forwards here.
    public abstract void injectMemberlessFragmentSix();

    public abstract void injectMemberlessFragmentSeven();

    public abstract void injectMemberlessFragmentEight();

    public abstract void injectMemberlessFragmentNine();

    public abstract void injectMemberlessFragmentTen();

    public abstract void injectMemberlessFragmentEleven();

    public abstract void injectMemberlessFragmentTwelve();

    public abstract void injectMemberlessFragmentThirteen();

    public abstract void injectMemberlessFragmentFourteen();

    public abstract void injectMemberlessFragmentFifteen();

    public abstract void injectMemberlessFragmentSixteen();

    public abstract void injectMemberlessFragmentSeventeen();

    public abstract void injectMemberlessFragmentEighteen();

    public abstract void injectMemberlessFragmentNineteen();

    public abstract void injectMemberlessFragmentTwenty();

    public abstract void injectMemberlessFragmentTwentyOne();

    public abstract void injectMemberlessFragmentTwentyTwo();

    public abstract void injectMemberlessFragmentTwentyThree();

    public abstract void injectMemberlessFragmentTwentyFour();

    @Override
    public final HiltViewModelFactories.EntryPointData entryPoint() {
        // The view model factory reads its data through this entry point, which returns whatever
        // a() gives.
        return a();
    }

    @Override
    public final void injectCaptureFragment(GeniusCaptureFragment fragment) {
        // The interface method's name does not mention GeniusCapture; only the parameter type ties
        // it to that fragment.
        injectGeniusCaptureFragment(fragment);
    }

    @Override
    public final void injectQuestionFragment(DemandeArborescenceQuestionFragment fragment) {
        // Passes the question step of the care tree to its injector.
        injectDemandeArborescenceQuestionFragment(fragment);
    }

    @Override
    public final void injectBottomSheet(AutreTypeSoinBottomSheetFragment fragment) {
        // The generic name covers only AutreTypeSoinBottomSheetFragment; other bottom sheets go
        // through their own overloads.
        injectAutreTypeSoinBottomSheetFragment(fragment);
    }

    @Override
    public final void injectSousTypeSoinFragment(DemandeArborescenceSousTypeSoinFragment fragment) {
        // Passes the sub-type step of the care tree to its injector.
        injectDemandeArborescenceSousTypeSoinFragment(fragment);
    }

    @Override
    public final void injectTypeSoinFragment(DemandeArborescenceTypeSoinFragment fragment) {
        // Passes the type step of the care tree to its injector.
        injectDemandeArborescenceTypeSoinFragment(fragment);
    }

    @Override
    public final void inject(DemandeConfirmationFragment fragment) {
        // This inject overload is chosen when the argument's declared type is
        // DemandeConfirmationFragment.
        injectDemandeConfirmationFragment(fragment);
    }

    @Override
    public final void bindSynthese(DemandeSyntheseFragment fragment) {
        // Same forwarding as the others, under a binding-style name.
        injectDemandeSyntheseFragment(fragment);
    }

    @Override
    public final void injectFragment(ScannerCaptureFragment fragment) {
        // One of several injectFragment overloads; the declared type ScannerCaptureFragment
        // selects this one.
        injectScannerCaptureFragment(fragment);
    }

    @Override
    public final void injectFragment(DemandeScanAssemblingFragment fragment) {
        // Chosen for DemandeScanAssemblingFragment arguments.
        injectDemandeScanAssemblingFragment(fragment);
    }

    @Override
    public final void injectFragment(DemandeRedirectNotApplicableFragment fragment) {
        // Chosen for DemandeRedirectNotApplicableFragment arguments.
        injectDemandeRedirectNotApplicableFragment(fragment);
    }

    @Override
    public final void injectInfoFragment(DemandeArborescenceInfoFragment fragment) {
        // Passes the info step of the care tree to its injector.
        injectDemandeArborescenceInfoFragment(fragment);
    }

    @Override
    public final void injectFragment(DemandeRemboursementAutreMutuelleFragment fragment) {
        // Chosen for DemandeRemboursementAutreMutuelleFragment arguments.
        injectDemandeRemboursementAutreMutuelleFragment(fragment);
    }

    @Override
    public final void injectFragment(DemandeScanProcessingFragment fragment) {
        // Kept apart from inject(ScanProcessingFragment) because the two fragment types differ.
        injectDemandeScanProcessingFragment(fragment);
    }

    @Override
    public final void inject(BaseStepFragment fragment) {
        // A caller holding a subclass of BaseStepFragment reaches this overload only when no more
        // specific overload matches its declared type.
        injectBaseStepFragment(fragment);
    }

    @Override
    public final void inject(HomeToolsFragment fragment) {
        // Forwards the tools tab fragment.
        injectHomeToolsFragment(fragment);
    }

    @Override
    public final void injectFragment(com.fendedex.espaceclient.app.home.home.HomeFragment2 fragment) {
        // The fully qualified parameter names the same HomeFragment2 class that is imported.
        injectHomeFragment2(fragment);
    }

    @Override
    public final void injectHomeList(HomeFragment3 fragment) {
        // The method name says list, but the argument type is HomeFragment3.
        injectHomeFragment3(fragment);
    }

    @Override
    public final void onInject(ProfessionalDetailFragment fragment) {
        // Forwards the professional detail fragment under a callback-style name.
        injectProfessionalDetailFragment(fragment);
    }

    @Override
    public final void inject(ProfessionalMapFragment fragment) {
        // Forwards the map fragment.
        injectProfessionalMapFragment(fragment);
    }

    @Override
    public final void inject(FilterDialogFragment fragment) {
        // Forwards the filter dialog.
        injectFilterDialogFragment(fragment);
    }

    @Override
    public final void injectFragment(HomeCompteExerciseRightsFragment fragment) {
        // Chosen for HomeCompteExerciseRightsFragment arguments.
        injectHomeCompteExerciseRightsFragment(fragment);
    }

    @Override
    public final void inject(ScanProcessingFragment fragment) {
        // Chosen for ScanProcessingFragment, not for DemandeScanProcessingFragment.
        injectScanProcessingFragment(fragment);
    }

    @Override
    public final void inject(EditEnterCodeFragment fragment) {
        // Forwards the code entry fragment of the account's phone edit.
        injectEditEnterCodeFragment(fragment);
    }

    @Override
    public final void inject(DemandeRedirectDevisOptiqueFragment fragment) {
        // Forwards the optical quote redirect fragment.
        injectDemandeRedirectDevisOptiqueFragment(fragment);
    }

    @Override
    public final void injectFragment(DemandeSnrChoixSeanceFragment fragment) {
        // Chosen for the session-choice step.
        injectDemandeSnrChoixSeanceFragment(fragment);
    }

    @Override
    public final void injectFragment(DemandeSnrDateSeanceFragment fragment) {
        // Chosen for the session-date step.
        injectDemandeSnrDateSeanceFragment(fragment);
    }

    @Override
    public final void injectFragment(DemandeSnrMontantSeanceFragment fragment) {
        // Chosen for the session-amount step.
        injectDemandeSnrMontantSeanceFragment(fragment);
    }

    @Override
    public final void injectBeneficiaireFragment(DemandeBeneficiaireFragment fragment) {
        // Forwards the beneficiary step.
        injectDemandeBeneficiaireFragment(fragment);
    }

    @Override
    public final void injectPddFragment(PDDFragment fragment) {
        // The interface name is written Pdd while the target method is written PDD; both refer to
        // PDDFragment.
        injectPDDFragment(fragment);
    }

    @Override
    public final void inject(ZalrerenFragment fragment) {
        // Forwards the ZalrerenFragment as given.
        injectZalrerenFragment(fragment);
    }

    @Override
    public final void inject(DemandeScanReviewFragment fragment) {
        // Forwards the scan review step.
        injectDemandeScanReviewFragment(fragment);
    }

    @Override
    public final void injectFragment(CompteSettingsFragment fragment) {
        // Chosen for CompteSettingsFragment arguments.
        injectCompteSettingsFragment(fragment);
    }

    @Override
    public final void injectTypeDevisFragment(DemandeTypeDevisFragment fragment) {
        // Forwards the quote type step.
        injectDemandeTypeDevisFragment(fragment);
    }

    @Override
    public final void inject(SnrStepFragment fragment) {
        // Reached for arguments declared as SnrStepFragment.
        injectSnrStepFragment(fragment);
    }

    @Override
    public final void injectFragment(HomeCompteLegalNoticeFragment fragment) {
        // Chosen for HomeCompteLegalNoticeFragment arguments.
        injectHomeCompteLegalNoticeFragment(fragment);
    }

    @Override
    public final void inject(DemandeSnrPraticienLocalisationFragment fragment) {
        // Forwards the practitioner location step.
        injectDemandeSnrPraticienLocalisationFragment(fragment);
    }

    @Override
    public final void inject(DemandeSnrPraticienNomFragment fragment) {
        // Forwards the practitioner name step.
        injectDemandeSnrPraticienNomFragment(fragment);
    }

    @Override
    public final void inject(DemandeSnrPraticienNumeroNotFoundFragment fragment) {
        // PddBeneficiaireState.inject casts its component to NumeroNotFoundComponent, which this
        // class implements, and calls inject with its fragment; when the component is this class,
        // that call lands here, at most once per fragment because of its injected flag.
        injectDemandeSnrPraticienNumeroNotFoundFragment(fragment);
    }

    @Override
    public final void inject(DemandeSnrPraticienNumeroProFragment fragment) {
        // Forwards the practitioner professional number step.
        injectDemandeSnrPraticienNumeroProFragment(fragment);
    }

    @Override
    public final void injectFragment(IxviRelSheetFragment fragment) {
        // Chosen for IxviRelSheetFragment arguments.
        injectIxviRelSheetFragment(fragment);
    }

    @Override
    public final void injectFragment(CompteRibFragment fragment) {
        // Chosen for CompteRibFragment arguments.
        injectCompteRibFragment(fragment);
    }

    @Override
    public final void injectCguFragment(HomeCompteLegalNoticeCguFragment fragment) {
        // Forwards the terms screen of the legal notice.
        injectHomeCompteLegalNoticeCguFragment(fragment);
    }

    // Injectors of fragments that have no members to inject.
    @Override
    public final void notifySaved() {
        // The callback-style name carries no fragment, so nothing is passed on.
        injectMemberlessFragmentOne();
    }

    @Override
    public final void notifyDetailsSaved() {
        // The same pattern as notifySaved, with a separate memberless target.
        injectMemberlessFragmentTwo();
    }

    @Override
    public final void inject() {
        // The no-argument inject() is a distinct overload from the inject methods that take a
        // fragment.
        injectMemberlessFragmentThree();
    }

    @Override
    public final void injectSheet() {
        // Takes no sheet argument; it only triggers its memberless target.
        injectMemberlessFragmentFour();
    }

    @Override
    public final void injectMailFragment() {
        // Forwards to the fifth memberless target.
        injectMemberlessFragmentFive();
    }

    @Override
    public final void injectPhone() {
        // Forwards to the sixth memberless target.
        injectMemberlessFragmentSix();
    }
}
