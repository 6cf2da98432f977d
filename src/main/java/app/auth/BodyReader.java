package app.auth;

import app.documents.Site;

import service.error.ServiceError;

import yl.d_2;

public interface BodyReader {
    /**
     * Returns Object and takes a continuation. A ServiceError subtype may be thrown instead of a
     * result.
     */
    Object readBody(Site site, d_2<? super String> continuation) throws ServiceError;
}
