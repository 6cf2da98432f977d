/*
 * Declares a suspending call that produces an ArborescenceDevisResult from no inputs.
 */
package app.arborescence;

import kotlin.coroutines.Continuation;

public interface TokenFetcher {
    Object fetchToken(Continuation<? super ArborescenceDevisResult> continuation);
}
