/*
 * Shared do-nothing callback used as BannerImage's default onClick.
 */
package com.fendedex.espaceclient.app.ui.view

object BannerNoOpAction: () -> Unit {
    override fun invoke() {}
}
