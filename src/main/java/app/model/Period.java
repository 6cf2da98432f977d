/*
 * Period choices; the string value of each constant equals its own name.
 */
package app.model;

public enum Period {
    MONTH("MONTH"),
    THREE_MONTHS("THREE_MONTHS");

    public final String value;

    Period(String value) {
        this.value = value;
    }
}
