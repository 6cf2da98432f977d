/*
 * Suspending sender for a site, taking either a single ParcoursType or a list of ParcoursItem;
 * both calls complete with Unit.
 */
package remboursement;

import app.documents.Site;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import parcours.ParcoursItem;

import parcours.ParcoursType;

public interface RemboursementSender {
    Object sendItem(ParcoursType item, Site site, Continuation<? super Unit> continuation);

    Object sendItems(List<ParcoursItem> list, Site site, Continuation<? super Unit> continuation);
}
