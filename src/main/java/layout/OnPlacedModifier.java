/*
 * Modifier element given the NodeCoordinator once it has been placed.
 */
package layout;

import androidx.compose.ui.node.NodeCoordinator;

import androidx.compose.ui.Modifier;

public interface OnPlacedModifier extends Modifier.Element {
    void onPlaced(NodeCoordinator nodeCoordinator);
}
