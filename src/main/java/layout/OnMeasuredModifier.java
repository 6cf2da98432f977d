package layout;

import node.NodeCoordinator;

import zindex.Modifier;

/**
 * Receives the node coordinator once measurement is done.
 */
public interface OnMeasuredModifier extends Modifier.Element {
    void onMeasured(NodeCoordinator nodeCoordinator);
}
