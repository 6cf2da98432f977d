/*
 * Wraps a no-argument callback, delegating invoke to it through interface delegation.
 */
package app.summary

internal class UnitActionDelegate(
    private val callback: () -> Unit
) : Function0<Unit> by callback
