/*
 * Loads a list of Beneficiaire for a Site in Kotlin Continuation style, returning the list or
 * suspending, and may throw ServiceError or RemoteError.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import app.documents.Site;
import error.RemoteError;
import service.error.ServiceError;
import java.util.List;
import app.benefits.model.Beneficiaire;

public interface ItemHistorySource {
    Object loadHistory(Site site, Continuation<? super List<Beneficiaire>> continuation) throws ServiceError, RemoteError;
}
