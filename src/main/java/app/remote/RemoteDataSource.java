/*
 * Looks up benefit catalogue data per Site in Kotlin Continuation style: each call returns its
 * value or suspends and resumes the continuation later. The load methods yield lists of Categorie,
 * SousCategorie, GroupeActes or Poste, and the find methods yield a single one of these.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import app.documents.Site;
import java.util.List;
import app.benefits.model.Categorie;
import app.benefits.model.GroupeActes;
import app.benefits.model.Poste;
import app.benefits.model.SousCategorie;

public interface RemoteDataSource {
    /**
     * Argument order differs between methods: some take a string before the Site, others start
     * with the Site, so each call must follow its own signature.
     */
    Object findCategorie(String str, Site site, String str2, String str3, Continuation<? super Categorie> continuation);

    Object loadSousCategories(String str, Site site, String str2, String str3, Continuation<? super List<SousCategorie>> continuation);

    Object findPoste(Site site, String str, String str2, Continuation<? super Poste> continuation);

    Object loadCategories(Site site, String str, String str2, Continuation<? super List<Categorie>> continuation);

    Object loadGroupeActes(String str, Site site, String str2, String str3, String str4, Continuation<? super List<GroupeActes>> continuation);

    Object findGroupeActe(Site site, String str, String str2, String str3, String str4, String str5, Continuation<? super GroupeActes> continuation);

    Object loadPostes(Site site, String str, Continuation<? super List<Poste>> continuation);

    Object findSousCategorie(String str, Site site, String str2, String str3, String str4, Continuation<? super SousCategorie> continuation);
}
