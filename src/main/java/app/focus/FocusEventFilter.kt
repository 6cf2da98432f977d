/*
 * Wraps a FocusInputEvent callback as a filter over any FocusAwareEvent. Other event types throw
 * IllegalStateException, and otherwise the callback's result is returned.
 */
package app.focus

import app.focus.aware.FocusAwareEvent

class FocusEventFilter(val callback: (FocusInputEvent) -> Boolean) : (FocusAwareEvent) -> Boolean {
    override fun invoke(e: FocusAwareEvent): Boolean {
        if (e !is FocusInputEvent) throw IllegalStateException("FocusAwareEvent is dispatched to the wrong FocusAwareParent.")
        return callback(e)
    }
}
