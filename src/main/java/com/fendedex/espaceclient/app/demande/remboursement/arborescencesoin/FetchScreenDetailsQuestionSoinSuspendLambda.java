/*
 * Fetches the question details for one care code and publishes them as the Fetched view state of
 * the question view model. invoke creates a copy bound to the same view model and code, then runs
 * invokeSuspend at once. A null lookup posts nothing and throws the shared ServiceError to the
 * caller.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin;

import continuation.Resumable;
import app.coroutines.FunctionLambdaImpl;
import coroutines.LambdaMetadata;
import service.error.ServiceError;
import app.ui.functional.ResultFunction2;
import app.documents.QuestionDetails;
import results.ResultChecks;
import unit.UnitValue;

@LambdaMetadata(
   c = "com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceQuestionSoinViewModel$onFetchScreenDetails$1",
   f = "DemandeArborescenceQuestionSoinViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchScreenDetailsQuestionSoinSuspendLambda extends FunctionLambdaImpl implements ResultFunction2 {
   // Passed unchanged to the repository lookup. Together with the view model, it is the only input
   // of the fetch.
   public final String soinCode;
   public final DemandeArborescenceQuestionSoinViewModel viewModel;

   public FetchScreenDetailsQuestionSoinSuspendLambda(DemandeArborescenceQuestionSoinViewModel viewModel, String soinCode,
                                                  Resumable<? super FetchScreenDetailsQuestionSoinSuspendLambda> completion) {
      super(2, (Resumable) completion);
      this.viewModel = viewModel;
      this.soinCode = soinCode;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         ResultChecks.throwOnFailure(result);
         // A null result means the code had no details, and that case is reported by throwing
         // below.
         QuestionDetails details = this.viewModel.repository.getQuestionDetails(this.soinCode);
         UnitValue outcome;
         if (details != null) {
            this.viewModel.state.setValue(new DemandeArborescenceQuestionSoinViewModel.ViewState.Fetched(details));
            outcome = UnitValue.INSTANCE;
         } else {
            // A null outcome marks the miss, and the check that follows turns it into the thrown
            // error.
            outcome = null;
         }

         if (outcome == null) {
            // The state keeps whatever value it had before, so observers see no change on a miss.
            throw ServiceError.INSTANCE;
         }

         return UnitValue.INSTANCE;
      } catch (Throwable thrown) {
         // Everything caught is thrown again unchanged, so failures reach the coroutine's caller
         // unwrapped.
         throw rethrow(thrown);
      }
   }

   @Override
   public final Resumable<UnitValue> create(Object value, Resumable<?> completion) {
      return (Resumable<UnitValue>) (Resumable) new FetchScreenDetailsQuestionSoinSuspendLambda(this.viewModel, this.soinCode, (Resumable) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Passes Unit as the result so the failure check at the top does not throw.
      return ((FetchScreenDetailsQuestionSoinSuspendLambda) this.create(p1, (Resumable) p2)).invokeSuspend(UnitValue.INSTANCE);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because of erasure the cast never fails, so checked throwables pass through without
      // wrapping. The RuntimeException return type lets call sites write throw.
      throw (T) thrown;
   }
}
