/*
 * Coroutine body that commits the request to the quote path: it records DEVIS as the session
 * period, routes to DEVIS, then posts the session's typed documents as a Success state. create and
 * invoke follow the suspend-lambda contract, so each launch runs on a fresh instance holding the
 * same view model.
 */
package com.fendedex.espaceclient.app.demande.scan.review;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.documents.DemandeType;
import app.documents.DocumentRef;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

@DebugMetadata(
   c = "com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel$onDevisChoosen$1",
   f = "DemandeScanReviewViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DevisChosenAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final DemandeScanReviewViewModel viewModel;

   public DevisChosenAction(DemandeScanReviewViewModel viewModel, Continuation<? super DevisChosenAction> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // Rethrows if the coroutine was resumed with a failure; the body has no suspension point, so
      // it runs straight through once.
      ResultKt.throwOnFailure($result);
      this.viewModel.getDemandeSessionRepository().setPeriod(DemandeType.DEVIS);
      this.viewModel.getRouter().route(DemandeType.DEVIS);
      // Items that are not TypedDocument are filtered out, so the Success list holds only typed
      // entries.
      this.viewModel.getState().postValue(new DemandeScanReviewViewModel.UiState.Success(CollectionsKt.filterIsInstance(this.viewModel.getDemandeSessionRepository().getItems(), DocumentRef.TypedDocument.class)));
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation)(new DevisChosenAction(this.viewModel, (Continuation) completion));
   }

   @Override
   public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
      return ((DevisChosenAction) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }
}
