/*
 * A function object that does nothing when invoked and returns Unit.
 */
package com.fendedex.espaceclient.app.ui.view

object NoopAction : () -> Unit {
    override fun invoke() = Unit
}
