package layout;

/**
 * Receives an updated size packed into a single long.
 */
public interface SizeChangeListener extends SizeObserver {
    void updateSize(long size);
}
