package com.fendedex.espaceclient.app.zalreren

/**
 * Runs when the logo is tapped and leaves navigation to the host's controller.
 */
internal class DeepLinkHandler(
    private val host: ScrollResetController
) : () -> Unit {

    override fun invoke() {
        // Pops the back stack, or relaunches to the parent / deep-link stack
        // when only one destination is left.
        host.navController.navigateUp()
    }
}
