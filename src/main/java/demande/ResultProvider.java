/*
 * Supplies a Treatment on request.
 */
package demande;

import app.documents.Treatment;

public interface ResultProvider {
    Treatment getResult();
}
