/*
 * Modifier element given the NodeCoordinator once it has been measured.
 */
package layout;

import androidx.compose.ui.node.NodeCoordinator;

import androidx.compose.ui.Modifier;

public interface OnMeasuredModifier extends Modifier.Element {
    void onMeasured(NodeCoordinator nodeCoordinator);
}
