/*
 * Processes a treatment for a site and yields a ProcessingOutcome; the Object return and
 * continuation follow Kotlin's suspend-function calling form.
 */
package demande;

import app.documents.Site;
import app.documents.Treatment;
import kotlin.coroutines.Continuation;

public interface DemandeProcessor {
    Object process(Treatment treatment, Site site, Continuation<? super ProcessingOutcome> continuation);
}
