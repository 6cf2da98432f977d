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
   c = "com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel$onRemboursementChosen$1",
   f = "DemandeScanReviewViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RemboursementChosenAction extends SuspendLambda implements Function2 {
   public final DemandeScanReviewViewModel viewModel;

   public RemboursementChosenAction(DemandeScanReviewViewModel viewModel, Continuation<? super RemboursementChosenAction> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed resume result is rethrown before routing, so nothing changes on failure.
      ResultChecks.throwOnFailure($result);
      this.viewModel.router.route(DemandeType.REMBOURSEMENT);
      this.viewModel.repository.setPeriod(DemandeType.REMBOURSEMENT);
      this.viewModel.getState().k(new DemandeScanReviewViewModel.UiState.ShowDocuments(ListFilterKt.filterTypedDocuments(this.viewModel.repository.getItems())));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new RemboursementChosenAction(this.viewModel, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each call runs a fresh instance sharing this view model, resumed with Unit.
      return ((RemboursementChosenAction) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }
}
