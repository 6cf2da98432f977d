/*
 * Logs the contact click through the optional analytics, then opens a fixed web page with an
 * ACTION_VIEW intent.
 */
package com.fendedex.espaceclient.app.pdd

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.wrapper.AnalyticsWrapper
import ui.state.HelpState

class OpenMutuelleSiteAction(
    private val trackingHolder: HelpState,
    private val context: Context,
) : () -> Unit {
    /**
     * Tracking is skipped when analytics is null, but the page is opened either way.
     */
    override fun invoke() {
        trackingHolder.analytics?.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_PDD_CONTACTER)
        val sendIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://www.mutual-insurer.example/solutions/mutuelle-sante/")
        )
        context.startActivity(sendIntent)
    }
}
