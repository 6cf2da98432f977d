/*
 * Coordinates of a laid-out node: its size, whether it is attached, and conversions of packed
 * positions between local, root and window space or another LayoutCoordinates.
 */
package layout;

import androidx.compose.ui.geometry.Rect;

import androidx.compose.ui.node.NodeCoordinator;

public interface LayoutCoordinates {
    long toRootPosition(long position);

    NodeCoordinator getNodeCoordinator();

    long getSize();

    long toWindowPosition(long position);

    long toLocalPosition(long position);

    boolean isAttached();

    long localPositionOf(LayoutCoordinates source, long position);

    Rect boundsOf(LayoutCoordinates source, boolean clip);
}
