/*
 * A shared (Boolean) -> Unit callback that ignores its argument and does nothing.
 */
package com.fendedex.espaceclient.app.ui.view

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {}
}
