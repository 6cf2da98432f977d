package com.fendedex.espaceclient.app.ui.view

/**
 * Action par défaut qui ne fait rien.
 */
object EmptyClickAction : () -> Unit {
    /**
     * Does nothing. One shared instance is the default handler for items built from a name only.
     */
    override fun invoke() {
    }
}
