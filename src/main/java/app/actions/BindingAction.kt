package app.actions

import app.composition.Node

/** A change applied to a node before it is committed. */
fun interface BindingAction {
    fun apply(node: Node)
}
