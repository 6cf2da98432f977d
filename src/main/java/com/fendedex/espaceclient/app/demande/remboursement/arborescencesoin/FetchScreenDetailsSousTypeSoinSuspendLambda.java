/*
 * Fetches the sub-type details for one care code and posts them to the sub-type view model's state
 * as Fetched. invoke binds a fresh copy to the same view model, code and new completion, then runs
 * it synchronously. If the repository has no details, the state is left untouched and
 * ServiceError.INSTANCE is thrown.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin;

import continuation.Resumable;
import app.coroutines.FunctionLambdaImpl;
import coroutines.LambdaMetadata;
import service.error.ServiceError;
import app.ui.functional.ResultFunction2;
import app.documents.SubTypeDetails;
import results.ResultChecks;
import unit.UnitValue;

@LambdaMetadata(
   c = "com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceSousTypeSoinViewModel$onFetchScreenDetails$1",
   f = "DemandeArborescenceSousTypeSoinViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchScreenDetailsSousTypeSoinSuspendLambda extends FunctionLambdaImpl implements ResultFunction2 {
   // The key given to getSubTypeDetails. It is copied into each instance that create makes.
   public final String soinCode;
   public final DemandeArborescenceSousTypeSoinViewModel viewModel;

   public FetchScreenDetailsSousTypeSoinSuspendLambda(DemandeArborescenceSousTypeSoinViewModel viewModel, String soinCode,
                                                  Resumable<? super FetchScreenDetailsSousTypeSoinSuspendLambda> completion) {
      super(2, (Resumable) completion);
      this.viewModel = viewModel;
      this.soinCode = soinCode;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultChecks.throwOnFailure(result);
         // Only a non-null result is published; a null one leads to the thrown error.
         SubTypeDetails details = this.viewModel.repository.getSubTypeDetails(this.soinCode);
         UnitValue outcome;
         if (details != null) {
            // A new Fetched state wraps the details, and observers of the state receive it.
            this.viewModel.state.setValue(new DemandeArborescenceSousTypeSoinViewModel.ViewState.Fetched(details));
            outcome = UnitValue.INSTANCE;
         } else {
            outcome = null;
         }

         if (outcome == null) {
            // The same shared error instance is thrown for every miss, so it carries no detail
            // about which code failed.
            throw ServiceError.INSTANCE;
         }

         return UnitValue.INSTANCE;
      } catch (Throwable thrown) {
         // The catch adds no handling. The throwable is thrown again unchanged through the
         // unchecked helper.
         throw rethrow(thrown);
      }
   }

   @Override
   public final Resumable<UnitValue> create(Object value, Resumable<?> completion) {
      // The incoming value is ignored, since the fetch takes its inputs from the captured fields.
      return (Resumable<UnitValue>) (Resumable) new FetchScreenDetailsSousTypeSoinSuspendLambda(this.viewModel, this.soinCode, (Resumable) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((FetchScreenDetailsSousTypeSoinSuspendLambda) this.create(p1, (Resumable) p2)).invokeSuspend(UnitValue.INSTANCE);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The generic cast is erased, so any throwable, checked or not, escapes without a throws
      // clause.
      throw (T) thrown;
   }
}
