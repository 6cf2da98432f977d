package app.focus.aware

/** An input event that is dispatched through the focused node and its parents. */
interface FocusAwareEvent

/** A parent that receives the focus-aware events of type [T] from its children. */
interface FocusAwareParent<T : FocusAwareEvent>
