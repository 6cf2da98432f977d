/*
 * Sort choices; DISPONIBILITE and PROXIMITE carry their own names as values.
 */
package app.model;

public enum SortCriterion {
    PERTINENCE(""),
    DISPONIBILITE("DISPONIBILITE"),
    PROXIMITE("PROXIMITE");

    public final String value;

    SortCriterion(String value) {
        this.value = value;
    }
}
