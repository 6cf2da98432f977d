/*
 * Loads the summary of the current request into the view model's state. It posts Loading, reads
 * the beneficiary, subtitle, items, request type and completion flag from the view model's
 * repository, then posts Success holding either a reimbursement summary or a quote summary. A
 * missing value or an unsupported type ends in NotApplicable instead. create and invoke rebuild
 * the lambda around the same view model and run the body to completion in a single call.
 */
package com.fendedex.espaceclient.app.demande.finalisation.synthese;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import continuation.Resumable;
import app.coroutines.FunctionLambdaImpl;
import coroutines.LambdaMetadata;
import app.ui.functional.ResultFunction2;
import app.ui.ListFilterKt;
import app.documents.Beneficiaire;
import app.documents.DemandeType;
import app.documents.PraticienSearch;
import app.documents.Seance;
import app.repository.DevisRepository;
import app.repository.PreallocatedException;
import results.ResultChecks;
import unit.UnitValue;

@LambdaMetadata(
   c = "com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseViewModel$onFetchSession$1",
   f = "DemandeSyntheseViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchSessionSuspendLambda extends FunctionLambdaImpl implements ResultFunction2 {
   // The only captured value; the state, the repository and the summary builder are all read
   // through it.
   public final DemandeSyntheseViewModel viewModel;

   public FetchSessionSuspendLambda(DemandeSyntheseViewModel viewModel, Resumable<? super FetchSessionSuspendLambda> completion) {
      // Arity 2 matches invoke, which takes the argument and the completion.
      super(2, (Resumable) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is thrown here, before Loading is posted.
      ResultChecks.throwOnFailure(result);
      DemandeSyntheseViewModel viewModel = this.viewModel;
      MutableLiveData<DemandeSyntheseViewModel.UiState> state = viewModel.getState();
      DevisRepository repository = viewModel.sessionRepository;
      // Loading is posted first, so the screen shows it until one of the terminal states below
      // replaces it.
      state.setValue(DemandeSyntheseViewModel.UiState.Loading.INSTANCE);
      try {
         Beneficiaire beneficiaire = repository.getDevis();
         if (beneficiaire == null) {
            // Each missing value throws the same shared exception. The catch below turns it into
            // NotApplicable.
            throw PreallocatedException.PREALLOCATED;
         }
         String subtitle = repository.getSubtitle();
         if (subtitle == null) {
            throw PreallocatedException.PREALLOCATED;
         }
         // Keeps only the repository items of the type the builders expect. If none remain, there
         // is nothing to summarise.
         ArrayList items = ListFilterKt.filterIsInstance(repository.getItems());
         if (items.isEmpty()) {
            throw PreallocatedException.PREALLOCATED;
         }
         DemandeType period = repository.getPeriod();
         MutableLiveData<DemandeSyntheseViewModel.UiState> target;
         DemandeSyntheseViewModel.UiState.Success success;
         // Only a completed reimbursement gets the detailed summary with status and pages. For
         // example, REMBOURSEMENT with isCompleted false falls through to the quote summary.
         if (period == DemandeType.REMBOURSEMENT && repository.isCompleted()) {
            PraticienSearch status = repository.getStatus();
            List<Seance> pages = repository.getPages();
            target = viewModel.getState();
            success = new DemandeSyntheseViewModel.UiState.Success(
               viewModel.syntheseDetailsBuilder.buildRemboursement(items, beneficiaire, subtitle, status, pages));
         } else {
            // Only a quote, or a reimbursement that is not yet completed, gets the quote summary
            if (!(repository.getPeriod() == DemandeType.DEVIS
                  || (repository.getPeriod() == DemandeType.REMBOURSEMENT && !repository.isCompleted()))) {
               // Any other period, including null, throws here and ends in NotApplicable, because
               // IllegalStateException is an Exception.
               throw new IllegalStateException();
            }
            target = viewModel.getState();
            success = new DemandeSyntheseViewModel.UiState.Success(
               viewModel.syntheseDetailsBuilder.buildDevis(items, beneficiaire, subtitle));
         }
         // Exactly one Success is posted, and only after every read and the builder call have
         // succeeded.
         target.setValue(success);
      } catch (Exception e) {
         // Any Exception, including one from a builder or a repository getter, replaces Loading
         // with NotApplicable.
         viewModel.getState().setValue(DemandeSyntheseViewModel.UiState.NotApplicable.INSTANCE);
      }
      return UnitValue.INSTANCE;
   }

   @Override
   public final Resumable<UnitValue> create(Object value, Resumable<?> completion) {
      // The value argument is ignored; the copy shares this view model and takes the new
      // completion.
      return (Resumable<UnitValue>) (Resumable) new FetchSessionSuspendLambda(this.viewModel, (Resumable) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Runs the fresh copy at once, passing Unit as the resume result so throwOnFailure lets it
      // through.
      return ((FetchSessionSuspendLambda) this.create(p1, (Resumable) p2)).invokeSuspend(UnitValue.INSTANCE);
   }
}
