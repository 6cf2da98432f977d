/*
 * Saves question details and looks them up by a string, reads and updates the current type
 * details, and finds sub-type details by a string or removes them.
 */
package app.arborescence;

import app.documents.QuestionDetails;
import app.documents.SubTypeDetails;
import app.documents.TypeDetails;

public interface SessionStore {
    void save(QuestionDetails questionDetails);

    TypeDetails current();

    SubTypeDetails findByKey(String str);

    void remove(SubTypeDetails subTypeDetails);

    QuestionDetails lookup(String str);

    void update(TypeDetails typeDetails);
}
