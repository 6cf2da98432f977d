package com.fendedex.espaceclient.app.demande.scan.review;

import concurrency.CoroutineScope;
import continuation.Continuation;
import coroutines.DebugMetadata;
import coroutines.SuspendLambda;
import app.documents.DemandeType;
import functions.Function2;
import results.ResultChecks;
import types.Unit;
import app.ui.ListFilterKt;

@DebugMetadata(
   c = "com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel$onDevisChoosen$1",
   f = "DemandeScanReviewViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DevisChosenAction extends SuspendLambda implements Function2 {
   public final DemandeScanReviewViewModel viewModel;

   public DevisChosenAction(DemandeScanReviewViewModel viewModel, Continuation<? super DevisChosenAction> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed resume result is rethrown here, before the repository or router is touched.
      ResultChecks.throwOnFailure($result);
      this.viewModel.repository.setPeriod(DemandeType.DEVIS);
      this.viewModel.router.route(DemandeType.DEVIS);
      this.viewModel.getState().k(new DemandeScanReviewViewModel.UiState.ShowDocuments(ListFilterKt.filterTypedDocuments(this.viewModel.repository.getItems())));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new DevisChosenAction(this.viewModel, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each call runs a fresh instance bound to the same view model, resumed with Unit.
      return ((DevisChosenAction) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }
}
