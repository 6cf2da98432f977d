package views;

/**
 * Marker value for an empty slot of holders.Pair.
 */
public enum ViewUtils {
    DEFAULT
}
