package app.auth.parsing;

import app.documents.TokenResult;

public interface SuspendFetcher {
    /**
     * The result type TokenResult is declared on the continuation, and the return value is an
     * untyped Object.
     */
    Object fetch(yl.d_2<? super TokenResult> continuation);
}
