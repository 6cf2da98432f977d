/*
 * Single-method callback asking its owner to invalidate; OnGlobalLayoutModifier receives one
 * through observe.
 */
package layout;

public interface Invalidator {
    void invalidate();
}
