/*
 * Declares a continuation-passing fetch that yields a TokenResult, matching the Kotlin suspend
 * calling convention.
 */
package app.auth.parsing;

import app.documents.TokenResult;

import kotlin.coroutines.Continuation;

public interface SuspendFetcher {
    Object fetch(Continuation<? super TokenResult> continuation);
}
