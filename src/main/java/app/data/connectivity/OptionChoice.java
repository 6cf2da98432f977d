/*
 * Pairs a MutuelleOption with a position, which is boxed and so may be null.
 */
package app.data.connectivity;

import app.documents.MutuelleOption;

public interface OptionChoice {
    Integer getPosition();

    MutuelleOption getOption();
}
