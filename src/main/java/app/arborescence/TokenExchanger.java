/*
 * Declares a suspending request that turns a Site into a TokenResult and may throw ServiceError.
 */
package app.arborescence;

import app.documents.Site;

import kotlin.coroutines.Continuation;

import service.error.ServiceError;

public interface TokenExchanger {
    Object requestToken(Site site, Continuation<? super TokenResult> continuation) throws ServiceError;
}
