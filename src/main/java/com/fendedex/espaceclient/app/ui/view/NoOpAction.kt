/*
 * Shared do-nothing callback used as TitleSubtitleBlock's default onEdit.
 */
package com.fendedex.espaceclient.app.ui.view

object NoOpAction: () -> Unit {
    override fun invoke() {}
}
