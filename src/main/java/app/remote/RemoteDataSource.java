package app.remote;

import async.Continuation;
import app.documents.Site;
import java.util.List;
import model.Item;
import ui.RemoteCallCoroutine;

/**
 * Every call returns Object and takes a continuation as its last argument, so the result type
 * shows only in the continuation's type parameter.
 */
public interface RemoteDataSource {
    Object loadDetails(String str, Site site, String str2, String str3, RemoteCallCoroutine continuation);

    Object loadItems(String str, Site site, String str2, String str3, Continuation<? super List<Item>> continuation);

    Object loadProfile(Site site, String str, String str2, RemoteCallCoroutine continuation);

    Object loadSettings(Site site, String str, String str2, Continuation continuation);

    Object removeItem(String str, Site site, String str2, String str3, String str4, RemoteCallCoroutine continuation);

    Object saveAll(Site site, String str, String str2, String str3, String str4, String str5, RemoteCallCoroutine continuation);

    Object loadForSite(Site site, String str, Continuation continuation);

    Object saveItem(String str, Site site, String str2, String str3, String str4, RemoteCallCoroutine continuation);
}
