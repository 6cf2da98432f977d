package app.remote;

import kotlin.coroutines.Continuation;
import app.documents.Site;
import java.util.List;
import app.benefits.model.Categorie;
import app.benefits.model.GroupeActes;
import app.benefits.model.Poste;
import app.benefits.model.SousCategorie;

/**
 * Every call returns Object and takes a continuation as its last argument, so the result type
 * shows only in the continuation's type parameter.
 */
public interface RemoteDataSource {
    Object loadDetails(String str, Site site, String str2, String str3, Continuation<? super Categorie> continuation);

    Object loadItems(String str, Site site, String str2, String str3, Continuation<? super List<SousCategorie>> continuation);

    Object loadProfile(Site site, String str, String str2, Continuation<? super Poste> continuation);

    Object loadSettings(Site site, String str, String str2, Continuation<? super List<Categorie>> continuation);

    Object removeItem(String str, Site site, String str2, String str3, String str4, Continuation<? super List<GroupeActes>> continuation);

    Object saveAll(Site site, String str, String str2, String str3, String str4, String str5, Continuation<? super GroupeActes> continuation);

    Object loadForSite(Site site, String str, Continuation<? super List<Poste>> continuation);

    Object saveItem(String str, Site site, String str2, String str3, String str4, Continuation<? super SousCategorie> continuation);
}
