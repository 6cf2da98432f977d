package layout;

import node.NodeCoordinator;

import zindex.Modifier;

/**
 * Receives the node coordinator once placement is done.
 */
public interface OnPlacedModifier extends Modifier.Element {
    void onPlaced(NodeCoordinator nodeCoordinator);
}
