/*
 * Declares a Kotlin suspend-style read of a Site's body as a String.
 */
package app.auth;

import app.documents.Site;

import service.error.ServiceError;

import kotlin.coroutines.Continuation;

public interface BodyReader {
    Object readBody(Site site, Continuation<? super String> continuation) throws ServiceError;
}
