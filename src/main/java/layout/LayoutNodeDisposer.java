/*
 * On dispose, releases each child composition of a subcomposition and resets its root node and
 * bookkeeping.
 */
package layout;

import java.util.Collection;
import java.util.LinkedHashMap;

import node.LayoutNode;

import runtime.Composition;
import runtime.MutableState;
import runtime.RememberObserver;

public final class LayoutNodeDisposer implements RememberObserver {
    public final MutableState stateHolder;

    @Override
    public final void dispose() {
        SubcompositionState state = ((SubcomposeLayoutState) this.stateHolder.getValue()).getImpl$ui_release();
        LayoutNode root = state.root;
        // Updates stay suspended from here until every child has been removed from the root.
        root.suspendUpdates = true;
        LinkedHashMap nodeStates = state.nodeStates;
        for (SubcompositionState.NodeState nodeState : (Collection<SubcompositionState.NodeState>) nodeStates.values()) {
            Composition composition = nodeState.composition;
            // Slots that never composed have a null composition and are skipped.
            if (composition != null) {
                composition.release();
            }
        }
        root.removeAll();
        root.suspendUpdates = false;
        nodeStates.clear();
        state.slotNodes.clear();
        // Counts are zeroed along with the emptied maps, so checkState at the end sees an empty
        // state.
        state.reusableCount = 0;
        state.activeCount = 0;
        state.pendingNodes.clear();
        state.checkState();
    }

    public LayoutNodeDisposer(MutableState mutableState) {
        this.stateHolder = mutableState;
    }
}
