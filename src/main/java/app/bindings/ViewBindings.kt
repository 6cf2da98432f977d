package app.bindings

import androidx.compose.ui.platform.ViewConfiguration
import app.actions.BindingAction
import app.composition.Node

object ViewBindings {
    /** Applies the action to the node; the caller commits it afterwards. */
    fun update(node: Node, viewConfiguration: ViewConfiguration, action: BindingAction) {
        action.apply(node)
    }
}
