/*
 * Fetches the care-type details, which take no key, and posts them to the type view model's state
 * as Fetched. invoke builds a copy around the same view model and runs invokeSuspend immediately.
 * A null lookup throws the shared ServiceError, and every throwable reaches the caller unchanged.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin;

import continuation.Resumable;
import app.coroutines.FunctionLambdaImpl;
import coroutines.LambdaMetadata;
import service.error.ServiceError;
import app.ui.functional.ResultFunction2;
import app.documents.TypeDetails;
import results.ResultChecks;
import unit.UnitValue;

@LambdaMetadata(
   c = "com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinViewModel$onFetchScreenDetails$1",
   f = "DemandeArborescenceTypeSoinViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchScreenDetailsTypeSoinSuspendLambda extends FunctionLambdaImpl implements ResultFunction2 {
   // The only captured value; the repository and the state are both reached through it.
   public final DemandeArborescenceTypeSoinViewModel viewModel;

   public FetchScreenDetailsTypeSoinSuspendLambda(DemandeArborescenceTypeSoinViewModel viewModel,
                                                  Resumable<? super FetchScreenDetailsTypeSoinSuspendLambda> completion) {
      super(2, (Resumable) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultChecks.throwOnFailure(result);
         // Unlike the question and sub-type fetches, this lookup takes no code argument.
         TypeDetails details = this.viewModel.repository.getTypeDetails();
         UnitValue outcome;
         if (details != null) {
            // Posted only when details exist; the state is not touched on a miss.
            this.viewModel.state.setValue(new DemandeArborescenceTypeSoinViewModel.ViewState.Fetched(details));
            outcome = UnitValue.INSTANCE;
         } else {
            outcome = null;
         }

         if (outcome == null) {
            // A null lookup becomes this shared error instance, thrown to the coroutine's caller.
            throw ServiceError.INSTANCE;
         }

         return UnitValue.INSTANCE;
      } catch (Throwable thrown) {
         // The rethrow keeps the original throwable, so no wrapping or conversion happens here.
         throw rethrow(thrown);
      }
   }

   @Override
   public final Resumable<UnitValue> create(Object value, Resumable<?> completion) {
      return (Resumable<UnitValue>) (Resumable) new FetchScreenDetailsTypeSoinSuspendLambda(this.viewModel, (Resumable) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Runs the new copy with Unit as its result, so the failure check at the top passes.
      return ((FetchScreenDetailsTypeSoinSuspendLambda) this.create(p1, (Resumable) p2)).invokeSuspend(UnitValue.INSTANCE);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes the cast unchecked, which lets checked throwables escape undeclared.
      throw (T) thrown;
   }
}
