/*
 * Wraps the navigator's arborescenceRootAction as a callback that takes no arguments.
 */
package com.fendedex.espaceclient.app.zalreren

class NavigateBackAction(private val navigator: ZalrerenNavigationActions) : () -> Unit {
    override fun invoke() {
        navigator.arborescenceRootAction.invoke()
    }
}
